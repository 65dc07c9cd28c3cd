// Stand-in for the sign-in SDK: the signed-in user, read from its account record.
package com.google.firebase.auth.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.android.gms.internal.firebase_auth.zzfs;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzeg;

public final class zzn extends FirebaseUser {
    public final FirebaseAuth auth;
    public final zzew account;
    public zzff token;

    public zzn(FirebaseAuth auth, zzew account) {
        this.auth = auth;
        this.account = account;
    }

    @Override
    public String getUid() {
        return account.localId;
    }

    @Override
    public String getDisplayName() {
        return account.displayName;
    }

    @Override
    public String zzf() {
        return token == null ? null : token.accessToken;
    }

    // Sent as a set-account-info request; the backend's reply goes through UpdateProfileCallback.
    @Override
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        zzfs change = new zzfs();
        change.idToken = zzf();
        change.displayName = request.getDisplayName();
        auth.api.client.zza().zza(change, new zzeg() {
            @Override
            public void zza(Status failure) {
                source.setException(new ApiException(failure));
            }

            @Override
            public void zza(zzff newToken, zzew changed) {
                auth.zza(newToken, zzau.a(auth, changed));
                source.setResult(null);
            }

            @Override
            public void zza(zzem actionCode) {
            }

            @Override
            public void zza(zzfm nothing) {
            }
        });
        return source.getTask();
    }
}
