// Stand-in for the ads SDK's internal video session store factory.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;
import java.util.Set;

public final class zzbqx {
    public static zzdvv<zzbqr> zzt(
            zzdvv<Set<zzbqc<VideoController.VideoLifecycleCallbacks>>> listeners) {
        return () -> new zzbqr(listeners.get());
    }
}
