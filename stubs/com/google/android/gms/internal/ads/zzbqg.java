// Stand-in for the ads SDK's internal JavaScript bridge.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The JavaScript bridge, holding its interceptors. */
public final class zzbqg {
    public final Set<zzbqc<zzbqh>> listeners;

    public zzbqg(Set<zzbqc<zzbqh>> listeners) {
        this.listeners = listeners;
    }
}
