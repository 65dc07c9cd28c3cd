// Stand-in for the ads SDK's internal ad format factory.
package com.google.android.gms.internal.ads;

public final class zzbjo {
    public static zzdvv<zzbjl> zzg(zzdvv<zzcvb> settings, zzdvv<zzbmo> events,
            zzdvv<zzbnq> logger) {
        return () -> new zzbjl(settings.get(), events.get(), logger.get());
    }
}
