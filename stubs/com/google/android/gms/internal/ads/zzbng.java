// Stand-in for the ads SDK's internal web view factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbng {
    public static zzdvv<zzbnb> zzj(zzdvv<Set<zzbqc<zzbmg>>> listeners) {
        return () -> new zzbnb(listeners.get());
    }
}
