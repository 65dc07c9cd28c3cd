// Stand-in for the ads SDK's internal storage plugin factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzbip implements zzdvv<zzbqc<zzpl>> {
    private final zzdvv<zzbjp> handler;
    private final zzdvv<Executor> executor;

    public zzbip(zzbib module, zzdvv<zzbjp> handler, zzdvv<Executor> executor) {
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public zzbqc<zzpl> get() {
        return new zzbqc<>(handler.get(), executor.get());
    }
}
