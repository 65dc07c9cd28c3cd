// Stand-in for the ads SDK's internal ad options factory.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class zzbha {
    public static zzdvv<zzpf> zza(zzdvv<zzcvb> settings, zzdvv<?> version,
            zzdvv<JSONObject> json, zzdvv<?> time) {
        return () -> new zzpf(settings.get(), version.get(), json.get(), time.get());
    }
}
