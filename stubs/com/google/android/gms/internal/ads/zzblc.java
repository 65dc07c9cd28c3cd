// Stand-in for the ads SDK's internal network listener factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzblc {
    public static zzdvv<zzbqc<zzth>> zze(zzdvv<zzbgj> network, zzdvv<Executor> executor) {
        return () -> new zzbqc<>(network.get(), executor.get());
    }
}
