// Stand-in for the ads SDK's internal ad overlay factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbmh {
    public static zzdvv<zzbmf> zzg(zzdvv<Set<zzbqc<zzth>>> listeners) {
        return () -> new zzbmf(listeners.get());
    }
}
