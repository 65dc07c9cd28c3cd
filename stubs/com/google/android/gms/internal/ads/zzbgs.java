// Stand-in for the ads SDK's internal ad cache.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The ad cache, built from a context and the options. */
public final class zzbgs {
    public final Context context;
    public final zzpf options;

    public zzbgs(Context context, zzpf options) {
        this.context = context;
        this.options = options;
    }
}
