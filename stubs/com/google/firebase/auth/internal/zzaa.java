// Stand-in for the sign-in SDK: turns the backend's error message into a failure Status.
package com.google.firebase.auth.internal;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

public final class zzaa {
    // 17499: the sign-in service's general error code.
    public static Status zza(@Nullable String errorMessage) {
        return new Status(17499, errorMessage);
    }
}
