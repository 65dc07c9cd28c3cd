// Stand-in for the ads SDK's internal video session store.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;
import java.util.Set;

/** The video session store, holding the video callbacks. */
public final class zzbqr {
    public final Set<zzbqc<VideoController.VideoLifecycleCallbacks>> listeners;

    public zzbqr(Set<zzbqc<VideoController.VideoLifecycleCallbacks>> listeners) {
        this.listeners = listeners;
    }
}
