// Stand-in for the ads SDK's internal ad request builder factory.
package com.google.android.gms.internal.ads;

public final class zzblg {
    public static zzdvv<zzbjt> zzb(zzdvv<zzcvj> clock, zzdvv<zzcvb> settings,
            zzdvv<zzbmv> viewability, zzdvv<zzbnl> dispatcher, zzdvv<String> userAgent) {
        return () -> new zzbjt(clock.get(), settings.get(), viewability.get(), dispatcher.get(),
                userAgent.get());
    }
}
