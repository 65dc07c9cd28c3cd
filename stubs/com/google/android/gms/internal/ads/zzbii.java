// Stand-in for the ads SDK's internal SDK view factory.
package com.google.android.gms.internal.ads;

public final class zzbii implements zzdvv<zzcva> {
    private final zzbib module;

    public zzbii(zzbib module) {
        this.module = module;
    }

    public static zzcva zzc(zzbib module) {
        return new zzcva(module.view);
    }

    @Override
    public zzcva get() {
        return zzc(module);
    }
}
