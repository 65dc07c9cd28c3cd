// Stand-in for the ads SDK's internal network tracker factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzble {
    public static zzdvv<zzbqc<zzbmt>> zzg(zzdvv<zzbgj> network, zzdvv<Executor> executor) {
        return () -> new zzbqc<>(network.get(), executor.get());
    }
}
