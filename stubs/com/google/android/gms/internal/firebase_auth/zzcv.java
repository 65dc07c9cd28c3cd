// Stand-in for the sign-in SDK: the change-phone-number request.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.PhoneAuthCredential;

public final class zzcv {
    public final String idToken;
    public final PhoneAuthCredential credential;

    public zzcv(String idToken, PhoneAuthCredential credential) {
        this.idToken = idToken;
        this.credential = credential;
    }
}
