// Stand-in for the ads SDK's internal ad scheduler factory.
package com.google.android.gms.internal.ads;

public final class zzbzj {
    public static zzdvv<zzbzk> zzy(zzdvv<zzbbc> bridge) {
        return () -> new zzbzk(bridge.get());
    }
}
