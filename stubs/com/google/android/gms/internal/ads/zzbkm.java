// Stand-in for the ads SDK's internal factory of the request's user agent.
package com.google.android.gms.internal.ads;

public final class zzbkm {
    public static zzdvv<String> zze(zzbkk module) {
        return () -> zzf(module);
    }

    public static String zzf(zzbkk module) {
        return module.userAgent;
    }
}
