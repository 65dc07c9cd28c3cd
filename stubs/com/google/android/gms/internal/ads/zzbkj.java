// Stand-in for the ads SDK's internal factory of the request's settings.
package com.google.android.gms.internal.ads;

public final class zzbkj {
    public static zzdvv<zzcvb> zza(zzbkk module) {
        return () -> zzb(module);
    }

    public static zzcvb zzb(zzbkk module) {
        return module.settings;
    }
}
