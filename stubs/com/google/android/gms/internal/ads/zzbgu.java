// Stand-in for the ads SDK's internal ad session.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** The ad session, built from the request, cache, executor, loader and callback executor. */
public final class zzbgu implements zzbms, zzbmt, zzpl {
    public final zzaim request;
    public final zzbgs cache;
    public final Executor executor;
    public final zzbgl loader;
    public final Executor callbackExecutor;

    public zzbgu(zzaim request, zzbgs cache, Executor executor, zzbgl loader,
            Executor callbackExecutor) {
        this.request = request;
        this.cache = cache;
        this.executor = executor;
        this.loader = loader;
        this.callbackExecutor = callbackExecutor;
    }
}
