// Stand-in for the ads SDK's internal web view.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The web view, holding its network interceptors. */
public final class zzbnb {
    public final Set<zzbqc<zzbmg>> listeners;

    public zzbnb(Set<zzbqc<zzbmg>> listeners) {
        this.listeners = listeners;
    }
}
