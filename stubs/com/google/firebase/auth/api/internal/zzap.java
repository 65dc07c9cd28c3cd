// Stand-in for the sign-in SDK: a call kept for its retry through the legacy endpoint.
package com.google.firebase.auth.api.internal;

import auth.requests.AuthRequest;

public final class zzap {
    public final AuthRequest<?, com.google.firebase.auth.internal.zza> call;

    public zzap(AuthRequest<?, com.google.firebase.auth.internal.zza> call) {
        this.call = call;
    }

    public final AuthRequest<?, com.google.firebase.auth.internal.zza> zzc() {
        call.legacyApi = true;
        return call;
    }
}
