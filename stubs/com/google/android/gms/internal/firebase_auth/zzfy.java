// Stand-in for the sign-in SDK: the verify-assertion request made from a credential.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.AuthCredential;

public final class zzfy {
    public final AuthCredential credential;
    public final String clientId;
    // Whether the backend may make a new account for the credential.
    public boolean autoCreate = true;

    public zzfy(AuthCredential credential, String clientId) {
        this.credential = credential;
        this.clientId = clientId;
    }

    public final zzfy zza(boolean autoCreate) {
        this.autoCreate = autoCreate;
        return this;
    }
}
