// Stand-in for the ads SDK's internal ad storage.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The ad storage, built from a context and the request configuration. */
public final class zzars {
    public final Context context;
    public final Object requestConfig;

    public zzars(Context context, Object requestConfig) {
        this.context = context;
        this.requestConfig = requestConfig;
    }
}
