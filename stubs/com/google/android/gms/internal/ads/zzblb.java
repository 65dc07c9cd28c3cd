// Stand-in for the ads SDK's internal network interceptor factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzblb {
    public static zzdvv<zzbqc<zzbmg>> zzd(zzdvv<zzbgj> network, zzdvv<Executor> executor) {
        return () -> new zzbqc<>(network.get(), executor.get());
    }
}
