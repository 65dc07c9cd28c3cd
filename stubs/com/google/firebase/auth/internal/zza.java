// Stand-in for the sign-in SDK: told of each new token and user a call brings (FirebaseAuth).
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzff;

public interface zza {
    void zza(zzff token, zzn user);
}
