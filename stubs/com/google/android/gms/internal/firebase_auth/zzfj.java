// Stand-in for the sign-in SDK: one provider profile of an account.
package com.google.android.gms.internal.firebase_auth;

public final class zzfj {
    public final String providerId;
    public String value;

    public zzfj(String providerId, String value) {
        this.providerId = providerId;
        this.value = value;
    }

    public final String zzd() {
        return providerId;
    }

    public final void zza(String value) {
        this.value = value;
    }
}
