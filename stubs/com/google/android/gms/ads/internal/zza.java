// Stand-in for the ads SDK's internal ad manager.
package com.google.android.gms.ads.internal;

import android.content.Context;
import com.google.android.gms.internal.ads.zzaro;

/** The ad manager, built from a context and the page loader. */
public final class zza {
    public final Context context;
    public final zzaro pageLoader;

    public zza(Context context, zzaro pageLoader) {
        this.context = context;
        this.pageLoader = pageLoader;
    }
}
