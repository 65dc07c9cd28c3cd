// Stand-in for the sign-in SDK: the set-account-info reply (provider profiles, new id token).
package com.google.android.gms.internal.firebase_auth;

import java.util.List;

public final class zzfv {
    public final List<zzfj> providers;
    public final String idToken;

    public zzfv(List<zzfj> providers, String idToken) {
        this.providers = providers;
        this.idToken = idToken;
    }

    public final List<zzfj> zzf() {
        return providers;
    }
}
