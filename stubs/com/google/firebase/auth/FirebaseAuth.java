// Stand-in for the sign-in SDK: one FirebaseAuth per process, keeping the signed-in user in memory.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzn;

import auth.requests.SignInAnonymousCall;

public final class FirebaseAuth implements zza {
    public static FirebaseAuth instance;
    public final zzau api = new zzau(this, new zzef());
    public FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInAnonymously() {
        return api.zza(new SignInAnonymousCall(null));
    }

    // A call's new token and user become the signed-in user.
    @Override
    public void zza(zzff token, zzn user) {
        user.token = token;
        currentUser = user;
    }
}
