// Stand-in for the sign-in SDK: the anonymous sign-up request.
package com.google.android.gms.internal.firebase_auth;

public final class zzdh {
    public final String clientId;

    public zzdh(String clientId) {
        this.clientId = clientId;
    }
}
