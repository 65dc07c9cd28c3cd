// Stand-in for the ads SDK's internal ad event source.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The ad event source, holding its trackers. */
public final class zzbmo {
    public final Set<zzbqc<zzbmt>> listeners;

    public zzbmo(Set<zzbqc<zzbmt>> listeners) {
        this.listeners = listeners;
    }
}
