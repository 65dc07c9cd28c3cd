// Stand-in for the sign-in SDK: the check-action-code request.
package com.google.android.gms.internal.firebase_auth;

public final class zzcb {
    public final String code;
    public final String continueUrl;

    public zzcb(String code, String continueUrl) {
        this.code = code;
        this.continueUrl = continueUrl;
    }

    public final String zza() {
        return code;
    }
}
