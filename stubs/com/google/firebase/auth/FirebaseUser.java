// Stand-in for the sign-in SDK: the signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract Task<Void> updateProfile(UserProfileChangeRequest request);

    // The user's id token.
    public abstract String zzf();
}
