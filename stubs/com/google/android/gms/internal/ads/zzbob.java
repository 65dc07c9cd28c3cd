// Stand-in for the ads SDK's internal ad view listener set factory.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzp;
import java.util.Set;

public final class zzbob {
    public static zzdvv<zzbnu> zzn(zzdvv<Set<zzbqc<zzp>>> listeners) {
        return () -> new zzbnu(listeners.get());
    }
}
