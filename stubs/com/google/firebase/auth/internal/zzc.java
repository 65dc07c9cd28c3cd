// Stand-in for the sign-in SDK: makes the verify-assertion request for a credential.
package com.google.firebase.auth.internal;

import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.firebase.auth.AuthCredential;

public final class zzc {
    public static zzfy zza(AuthCredential credential, String clientId) {
        return new zzfy(credential, clientId);
    }
}
