// Stand-in for the sign-in SDK: the sign-in-with-credential request around its assertion.
package com.google.android.gms.internal.firebase_auth;

public final class zzdj {
    public final zzfy assertion;

    public zzdj(zzfy assertion) {
        this.assertion = assertion;
    }

    public final zzfy zza() {
        return assertion;
    }
}
