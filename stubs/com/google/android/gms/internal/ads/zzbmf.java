// Stand-in for the ads SDK's internal ad overlay.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The ad overlay, holding its listeners. */
public final class zzbmf {
    public final Set<zzbqc<zzth>> listeners;

    public zzbmf(Set<zzbqc<zzth>> listeners) {
        this.listeners = listeners;
    }
}
