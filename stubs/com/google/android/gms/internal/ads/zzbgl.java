// Stand-in for the ads SDK's internal ad loader.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** The ad loader, built from the options, the request and an executor. */
public final class zzbgl {
    public final zzpf options;
    public final zzaim request;
    public final Executor executor;

    public zzbgl(zzpf options, zzaim request, Executor executor) {
        this.options = options;
        this.request = request;
        this.executor = executor;
    }
}
