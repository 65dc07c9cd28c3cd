// Stand-in for the sign-in SDK: the provider profiles of an account.
package com.google.android.gms.internal.firebase_auth;

import java.util.List;

public final class zzfl {
    public final List<zzfj> profiles;

    public zzfl(List<zzfj> profiles) {
        this.profiles = profiles;
    }

    public final List<zzfj> zza() {
        return profiles;
    }
}
