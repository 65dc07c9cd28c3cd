// Stand-in for the sign-in SDK: the ActionCodeResult of a checked action code.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.firebase.auth.ActionCodeResult;

public final class zzg implements ActionCodeResult {
    public final zzem response;

    public zzg(zzem response) {
        this.response = response;
    }
}
