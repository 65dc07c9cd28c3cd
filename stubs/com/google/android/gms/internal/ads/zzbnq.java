// Stand-in for the ads SDK's internal ad logger.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The ad logger, holding its clients. */
public final class zzbnq {
    public final Set<zzbqc<zzbnv>> listeners;

    public zzbnq(Set<zzbqc<zzbnv>> listeners) {
        this.listeners = listeners;
    }
}
