// Stand-in for the ads SDK's internal ad scheduler.
package com.google.android.gms.internal.ads;

/** The ad scheduler, built on the bridge. */
public final class zzbzk implements zzbms {
    public final zzbbc bridge;

    public zzbzk(zzbbc bridge) {
        this.bridge = bridge;
    }
}
