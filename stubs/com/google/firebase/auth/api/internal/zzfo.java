// Stand-in for the sign-in SDK: completes a call's Task with its result or its failure status.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import auth.requests.AuthRequest;

public final class zzfo<T> {
    public final TaskCompletionSource<T> source;

    public zzfo(AuthRequest<T, ?> call, TaskCompletionSource<T> source) {
        this.source = source;
    }

    public final void zza(T result, Status failure) {
        if (failure != null) {
            source.setException(new ApiException(failure));
        } else {
            source.setResult(result);
        }
    }
}
