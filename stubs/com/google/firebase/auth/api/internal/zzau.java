// Stand-in for the sign-in SDK: runs the sign-in calls of one FirebaseAuth against its client.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.zzn;

import java.lang.reflect.Method;

import auth.requests.AuthRequest;

public final class zzau {
    public final FirebaseAuth auth;
    public final zzef client;

    public zzau(FirebaseAuth auth, zzef client) {
        this.auth = auth;
        this.client = client;
    }

    // Runs the call's TaskApiCall as the Play services runtime would: doExecute with the client
    // and a fresh TaskCompletionSource, whose Task the call's result handler completes.
    public final <T> Task<T> zza(AuthRequest<T, com.google.firebase.auth.internal.zza> call) {
        call.app = auth;
        call.listener = auth;
        call.user = auth.getCurrentUser();
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            Method doExecute = TaskApiCall.class.getDeclaredMethod("doExecute",
                    Api.AnyClient.class, TaskCompletionSource.class);
            doExecute.setAccessible(true);
            doExecute.invoke(call.zzb(), client, source);
        } catch (Exception e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    // The user of an account reply.
    public static zzn a(FirebaseAuth app, zzew account) {
        return new zzn(app, account);
    }
}
