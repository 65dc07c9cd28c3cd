// Stand-in for the sign-in SDK: the client the calls' TaskApiCalls run against.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Api;

public final class zzef implements Api.AnyClient {
    public final zza backend = new zza();

    public final zza zza() {
        return backend;
    }
}
