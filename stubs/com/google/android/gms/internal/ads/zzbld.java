// Stand-in for the ads SDK's internal network event handler factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbld {
    public static zzdvv<zzbqc<zzbnm>> zzf(zzdvv<zzbgj> network, zzdvv<Executor> executor) {
        return () -> zza(network.get(), executor.get());
    }

    public static zzbqc<zzbnm> zza(zzbgj network, Executor executor) {
        return new zzbqc<>(network, executor);
    }
}
