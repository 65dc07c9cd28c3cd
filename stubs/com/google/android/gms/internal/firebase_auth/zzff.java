// Stand-in for the sign-in SDK: a token (refresh token, id token, lifetime, type).
package com.google.android.gms.internal.firebase_auth;

public final class zzff {
    public final String refreshToken;
    public final String accessToken;
    public final Long expiresIn;
    public final String tokenType;

    public zzff(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }
}
