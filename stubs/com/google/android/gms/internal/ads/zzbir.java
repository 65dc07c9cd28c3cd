// Stand-in for the ads SDK's internal ad view bridge factory.
package com.google.android.gms.internal.ads;

public final class zzbir implements zzdvv<zzbbc> {
    private final zzbib module;

    public zzbir(zzbib module) {
        this.module = module;
    }

    @Override
    public zzbbc get() {
        return module.zzaek();
    }
}
