// Stand-in for the ads SDK's internal ad network.
package com.google.android.gms.internal.ads;

/** The ad network, built from the clock, settings and environment. */
public final class zzbgj implements zzbmg, zzth, zzbmt, zzbnm {
    public final zzcvj clock;
    public final zzcvb settings;
    public final Object environment;

    public zzbgj(zzcvj clock, zzcvb settings, Object environment) {
        this.clock = clock;
        this.settings = settings;
        this.environment = environment;
    }
}
