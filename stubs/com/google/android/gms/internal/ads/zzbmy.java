// Stand-in for the ads SDK's internal viewability tracker factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbmy {
    public static zzdvv<zzbmv> zzi(zzdvv<Set<zzbqc<zzbms>>> listeners) {
        return () -> new zzbmv(listeners.get());
    }
}
