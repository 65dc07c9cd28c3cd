// Stand-in for the sign-in SDK: an email and password credential.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth.zzfs;

public final class EmailAuthCredential extends AuthCredential {
    public final String email;
    public final String password;

    public EmailAuthCredential(String email, String password) {
        this.email = email;
        this.password = password;
    }

    // The account change that links this email and password to the user.
    public final zzfs zza(FirebaseUser user) {
        zzfs change = new zzfs();
        change.idToken = user.zzf();
        change.email = email;
        change.password = password;
        return change;
    }
}
