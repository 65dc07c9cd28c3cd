// Stand-in for the sign-in SDK: an account record, kept by the backend and patched by the client.
package com.google.android.gms.internal.firebase_auth;

import com.google.firebase.auth.zzc;

import java.util.ArrayList;
import java.util.List;

public final class zzew {
    public final String localId;
    public String email, displayName, photoUrl, passwordHash;
    public long createdAt, lastLoginAt;
    public boolean newUser;
    public zzc linkInfo;
    public zzfl providers = new zzfl(new ArrayList<zzfj>());

    public zzew(String localId, long createdAt, long lastLoginAt) {
        this.localId = localId;
        this.createdAt = createdAt;
        this.lastLoginAt = lastLoginAt;
    }

    public final void zza(String email) {
        this.email = email;
    }

    public final void zzb(String displayName) {
        this.displayName = displayName;
    }

    public final void zzc(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void zzd(String passwordHash) {
        this.passwordHash = passwordHash;
    }

    public final void zza(List<zzfj> providers) {
        this.providers = new zzfl(providers);
    }

    public final void zza(boolean newUser) {
        this.newUser = newUser;
    }

    public final void zza(zzc linkInfo) {
        this.linkInfo = linkInfo;
    }

    public final long zzg() {
        return createdAt;
    }

    public final long zzh() {
        return lastLoginAt;
    }

    public final zzfl zzk() {
        return providers;
    }
}
