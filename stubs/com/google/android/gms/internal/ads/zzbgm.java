// Stand-in for the ads SDK's internal ad network factory.
package com.google.android.gms.internal.ads;

public final class zzbgm {
    public static zzdvv<zzbgj> zza(zzdvv<zzcvj> clock, zzdvv<zzcvb> settings,
            zzdvv<?> environment) {
        return () -> new zzbgj(clock.get(), settings.get(), environment.get());
    }
}
