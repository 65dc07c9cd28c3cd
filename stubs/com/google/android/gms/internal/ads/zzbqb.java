// Stand-in for the ads SDK's internal ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.Set;

/** The ad loader, built from the context, plugins and settings. */
public final class zzbqb {
    public final Context context;
    public final Set<zzbqc<zzpl>> plugins;
    public final zzcvb settings;

    public zzbqb(Context context, Set<zzbqc<zzpl>> plugins, zzcvb settings) {
        this.context = context;
        this.plugins = plugins;
        this.settings = settings;
    }
}
