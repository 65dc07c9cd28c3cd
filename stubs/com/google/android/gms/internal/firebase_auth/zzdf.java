// Stand-in for the sign-in SDK: the set-UI-version request.
package com.google.android.gms.internal.firebase_auth;

public final class zzdf {
    public final String version;

    public zzdf(String version) {
        this.version = version;
    }

    public final String zza() {
        return version;
    }
}
