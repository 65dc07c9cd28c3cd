// Stand-in for the sign-in SDK: where a request's failure message goes.
package com.google.firebase.auth.api.internal;

import androidx.annotation.Nullable;

public interface zzfq {
    void zza(@Nullable String errorMessage);
}
