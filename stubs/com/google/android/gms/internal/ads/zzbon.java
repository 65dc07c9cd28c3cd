// Stand-in for the ads SDK's internal ad reporter factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbon {
    public static zzdvv<zzbol> zzo(zzdvv<Set<zzbqc<zzbom>>> listeners) {
        return () -> new zzbol(listeners.get());
    }
}
