// Stand-in for the ads SDK's internal ad renderer.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The ad renderer, built from a context, the bridge, the settings and the version. */
public final class zzbjj implements zzbmt, zzbnm {
    public final Context context;
    public final zzbbc bridge;
    public final zzcvb settings;
    public final Object version;

    public zzbjj(Context context, zzbbc bridge, zzcvb settings, Object version) {
        this.context = context;
        this.bridge = bridge;
        this.settings = settings;
        this.version = version;
    }
}
