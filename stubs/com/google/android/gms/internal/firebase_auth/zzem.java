// Stand-in for the sign-in SDK: the check-action-code reply.
package com.google.android.gms.internal.firebase_auth;

public final class zzem {
    public final String code;

    public zzem(String code) {
        this.code = code;
    }
}
