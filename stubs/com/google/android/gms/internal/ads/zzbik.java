// Stand-in for the ads SDK's internal ad client factory.
package com.google.android.gms.internal.ads;

public final class zzbik implements zzdvv<zzbhy> {
    private final zzbib module;
    private final zzdvv<zzbic.TaskExecutor> executor;

    public zzbik(zzbib module, zzdvv<zzbic.TaskExecutor> executor) {
        this.module = module;
        this.executor = executor;
    }

    public static zzbhy zza(zzbib module, zzbic.TaskExecutor executor) {
        return new zzbhy(executor);
    }

    @Override
    public zzbhy get() {
        return zza(module, executor.get());
    }
}
