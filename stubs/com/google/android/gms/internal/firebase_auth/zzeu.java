// Stand-in for the sign-in SDK: the account-lookup reply.
package com.google.android.gms.internal.firebase_auth;

import java.util.List;

public final class zzeu {
    public final List<zzew> users;

    public zzeu(List<zzew> users) {
        this.users = users;
    }

    public final List<zzew> zzb() {
        return users;
    }
}
