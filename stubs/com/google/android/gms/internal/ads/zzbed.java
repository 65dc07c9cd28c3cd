// Stand-in for the ads SDK's internal version module.
package com.google.android.gms.internal.ads;

import android.os.Build;

/** The version module: provides the platform's API level. */
public final class zzbed {
    public static Integer zzb(zzbed module) {
        return Build.VERSION.SDK_INT;
    }
}
