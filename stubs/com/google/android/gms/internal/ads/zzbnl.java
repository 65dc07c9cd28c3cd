// Stand-in for the ads SDK's internal event dispatcher.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The event dispatcher, holding its event handlers. */
public final class zzbnl {
    public final Set<zzbqc<zzbnm>> listeners;

    public zzbnl(Set<zzbqc<zzbnm>> listeners) {
        this.listeners = listeners;
    }
}
