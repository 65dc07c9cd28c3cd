// Stand-in for the ads SDK's internal scheduler interceptor factory.
package com.google.android.gms.internal.ads;

public final class zzbzl {
    public static zzdvv<zzbqc<zzbms>> zza(zzbzm module, zzdvv<zzbzk> scheduler) {
        return () -> new zzbqc<>(scheduler.get(), zzcwr.zzani());
    }
}
