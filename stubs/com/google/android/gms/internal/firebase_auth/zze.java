// Stand-in for the sign-in SDK: the feature the current (non-legacy) endpoints need.
package com.google.android.gms.internal.firebase_auth;

import com.google.android.gms.common.Feature;

public final class zze {
    public static final Feature zza = new Feature("firebase_auth_api", 1L);
}
