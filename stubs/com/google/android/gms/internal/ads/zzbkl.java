// Stand-in for the ads SDK's internal factory of the request's clock.
package com.google.android.gms.internal.ads;

public final class zzbkl {
    public static zzdvv<zzcvj> zzc(zzbkk module) {
        return () -> zzd(module);
    }

    public static zzcvj zzd(zzbkk module) {
        return module.clock;
    }
}
