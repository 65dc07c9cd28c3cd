// Stand-in for the sign-in SDK: the set-account-info request (changed fields, fields to delete).
package com.google.android.gms.internal.firebase_auth;

import java.util.ArrayList;
import java.util.List;

public final class zzfs {
    public String idToken, email, password, displayName, photoUrl;
    public final List<String> deleteAttributes = new ArrayList<>();

    public final boolean zza(String attribute) {
        return deleteAttributes.contains(attribute);
    }

    public final String zzb() {
        return email;
    }

    public final String zzc() {
        return password;
    }

    public final String zzd() {
        return displayName;
    }

    public final String zze() {
        return photoUrl;
    }
}
