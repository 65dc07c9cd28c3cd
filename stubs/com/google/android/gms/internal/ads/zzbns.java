// Stand-in for the ads SDK's internal ad logger factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbns {
    public static zzdvv<zzbnq> zzm(zzdvv<Set<zzbqc<zzbnv>>> listeners) {
        return () -> new zzbnq(listeners.get());
    }
}
