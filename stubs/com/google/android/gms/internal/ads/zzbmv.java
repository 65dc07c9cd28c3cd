// Stand-in for the ads SDK's internal viewability tracker.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The viewability tracker, holding its interceptors. */
public final class zzbmv {
    public final Set<zzbqc<zzbms>> listeners;

    public zzbmv(Set<zzbqc<zzbms>> listeners) {
        this.listeners = listeners;
    }
}
