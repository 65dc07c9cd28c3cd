// Stand-in for the ads SDK's internal ad event source factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbmq {
    public static zzdvv<zzbmo> zzh(zzdvv<Set<zzbqc<zzbmt>>> listeners) {
        return () -> new zzbmo(listeners.get());
    }
}
