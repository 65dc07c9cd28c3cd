// Stand-in for the sign-in SDK: the change-password request.
package com.google.android.gms.internal.firebase_auth;

public final class zzbz {
    public final String idToken;
    public final String password;

    public zzbz(String idToken, String password) {
        this.idToken = idToken;
        this.password = password;
    }
}
