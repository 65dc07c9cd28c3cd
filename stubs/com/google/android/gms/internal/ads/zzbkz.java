// Stand-in for the ads SDK's internal cookie interceptor factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbkz {
    public static zzdvv<zzbqc<zzbqh>> zzb(zzdvv<zzbqk> cookies, zzdvv<Executor> executor) {
        return () -> new zzbqc<>(cookies.get(), executor.get());
    }
}
