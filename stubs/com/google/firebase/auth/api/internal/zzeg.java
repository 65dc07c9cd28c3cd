// Stand-in for the sign-in SDK: the sink a request's converted reply is handed to.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfm;

public interface zzeg {
    void zza(Status failure);

    void zza(zzff token, zzew account);

    void zza(zzem actionCode);

    void zza(zzfm nothing);
}
