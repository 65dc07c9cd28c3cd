// Stand-in for the ads SDK's internal page loader factory.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.concurrent.Executor;

public final class zzbmc {
    public static zzdvv<zzaro> zza(zzbmd module, zzdvv<Context> context, zzdvv<?> version,
            zzdvv<zzcvb> settings, zzdvv<Executor> executor) {
        return () -> new zzaro(context.get(), version.get(), settings.get(), executor.get());
    }
}
