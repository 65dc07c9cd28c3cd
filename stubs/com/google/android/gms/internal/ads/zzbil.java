// Stand-in for the ads SDK's internal renderer tracker factory.
package com.google.android.gms.internal.ads;

public final class zzbil implements zzdvv<zzbqc<zzbmt>> {
    private final zzdvv<zzbjj> renderer;

    public zzbil(zzbib module, zzdvv<zzbjj> renderer) {
        this.renderer = renderer;
    }

    @Override
    public zzbqc<zzbmt> get() {
        return new zzbqc<>(renderer.get(), zzcwr.zzani());
    }
}
