// Stand-in for the ads SDK's internal ad loader factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbgy {
    public static zzdvv<zzbgl> zzc(zzdvv<zzpf> options, zzdvv<zzaim> request,
            zzdvv<Executor> executor) {
        return () -> new zzbgl(options.get(), request.get(), executor.get());
    }
}
