// Stand-in for the sign-in SDK: the AuthResult of a sign-in, holding its user.
package com.google.firebase.auth.internal;

import com.google.firebase.auth.AuthResult;

public final class zzh implements AuthResult {
    public final zzn user;

    public zzh(zzn user) {
        this.user = user;
    }
}
