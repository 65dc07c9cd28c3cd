// Stand-in for the ads SDK's internal ad session factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbgv {
    public static zzdvv<zzbgu> zza(zzdvv<zzaim> request, zzdvv<zzbgs> cache,
            zzdvv<Executor> executor, zzdvv<zzbgl> loader, zzdvv<Executor> callbackExecutor) {
        return () -> new zzbgu(request.get(), cache.get(), executor.get(), loader.get(),
                callbackExecutor.get());
    }
}
