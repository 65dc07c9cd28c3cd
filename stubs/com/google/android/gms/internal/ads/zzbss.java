// Stand-in for the ads SDK's internal user action module.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** The user action module: provides a handler on the UI thread. */
public final class zzbss {
    public static Handler zze(zzbss module) {
        return new Handler(Looper.getMainLooper());
    }
}
