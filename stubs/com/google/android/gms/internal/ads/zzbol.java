// Stand-in for the ads SDK's internal ad reporter.
package com.google.android.gms.internal.ads;

import java.util.Set;

/** The ad reporter, holding its observers. */
public final class zzbol {
    public final Set<zzbqc<zzbom>> listeners;

    public zzbol(Set<zzbqc<zzbom>> listeners) {
        this.listeners = listeners;
    }
}
