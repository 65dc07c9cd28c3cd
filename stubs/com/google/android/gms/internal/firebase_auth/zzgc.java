// Stand-in for the sign-in SDK: the token reply of a sign-up or sign-in.
package com.google.android.gms.internal.firebase_auth;

public final class zzgc {
    public final String refreshToken;
    public final String idToken;
    public final Long expiresIn;
    // Null when the backend leaves it to the client to tell from the account's timestamps.
    public final Boolean newUser;

    public zzgc(String refreshToken, String idToken, Long expiresIn, Boolean newUser) {
        this.refreshToken = refreshToken;
        this.idToken = idToken;
        this.expiresIn = expiresIn;
        this.newUser = newUser;
    }

    public final String zzb() {
        return idToken;
    }

    public final String zzc() {
        return refreshToken;
    }

    public final Long zzd() {
        return expiresIn;
    }

    public final Boolean zze() {
        return newUser;
    }
}
