// Stand-in for the ads SDK's internal page loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executor;

/** The page loader, built from the context, version, settings and an executor. */
public final class zzaro {
    public final Context context;
    public final Object version;
    public final zzcvb settings;
    public final Executor executor;

    public zzaro(Context context, Object version, zzcvb settings, Executor executor) {
        this.context = context;
        this.version = version;
        this.settings = settings;
        this.executor = executor;
    }
}
