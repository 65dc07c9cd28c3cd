// Stand-in for the ads SDK's internal cache store listener factory.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzp;

public final class zzblk {
    public static zzdvv<zzbqc<zzp>> zza(zzblh module, zzdvv<zzbko> cacheStore) {
        return () -> new zzbqc<>(cacheStore.get(), zzcwr.zzani());
    }
}
