// Stand-in for the ads SDK's internal ad view listener set.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzp;
import java.util.Set;

/** The ad view listener set, holding the overlay listeners. */
public final class zzbnu {
    public final Set<zzbqc<zzp>> listeners;

    public zzbnu(Set<zzbqc<zzp>> listeners) {
        this.listeners = listeners;
    }
}
