// Stand-in for the sign-in SDK: the link-email request around its account change.
package com.google.android.gms.internal.firebase_auth;

public final class zzdp {
    public final zzfs change;

    public zzdp(zzfs change) {
        this.change = change;
    }

    public final zzfs zza() {
        return change;
    }
}
