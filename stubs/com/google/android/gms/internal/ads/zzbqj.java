// Stand-in for the ads SDK's internal cookie store factory.
package com.google.android.gms.internal.ads;

public final class zzbqj {
    public static zzdvv<zzbqk> zzh(zzdvv<zzcvb> settings, zzdvv<?> environment) {
        return () -> new zzbqk(settings.get(), environment.get());
    }
}
