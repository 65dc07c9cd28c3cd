// Stand-in for the ads SDK's internal renderer event handler factory.
package com.google.android.gms.internal.ads;

public final class zzbio implements zzdvv<zzbqc<zzbnm>> {
    private final zzbib module;
    private final zzdvv<zzbjj> renderer;

    public zzbio(zzbib module, zzdvv<zzbjj> renderer) {
        this.module = module;
        this.renderer = renderer;
    }

    public static zzbqc<zzbnm> zza(zzbib module, zzbjj renderer) {
        return new zzbqc<>(renderer, zzcwr.zzani());
    }

    @Override
    public zzbqc<zzbnm> get() {
        return zza(module, renderer.get());
    }
}
