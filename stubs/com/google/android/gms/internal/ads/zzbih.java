// Stand-in for the ads SDK's internal view state factory.
package com.google.android.gms.internal.ads;

public final class zzbih implements zzdvv<zzbjr> {
    private final zzbib module;

    public zzbih(zzbib module) {
        this.module = module;
    }

    public static zzbjr zzb(zzbib module) {
        return new zzbjr(module.view);
    }

    @Override
    public zzbjr get() {
        return zzb(module);
    }
}
