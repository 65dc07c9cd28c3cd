// Stand-in for the ads SDK's internal JavaScript bridge factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbqi {
    public static zzdvv<zzbqg> zzs(zzdvv<Set<zzbqc<zzbqh>>> listeners) {
        return () -> new zzbqg(listeners.get());
    }
}
