// Stand-in for the sign-in SDK: the apply-action-code request.
package com.google.android.gms.internal.firebase_auth;

public final class zzbw {
    public final String code;
    public final String continueUrl;

    public zzbw(String code, String continueUrl) {
        this.code = code;
        this.continueUrl = continueUrl;
    }

    public final String zza() {
        return code;
    }
}
