// Stand-in for the ads SDK's internal ad request builder.
package com.google.android.gms.internal.ads;

/** The ad request builder, built from the request data, viewability and dispatcher. */
public final class zzbjt {
    public final zzcvj clock;
    public final zzcvb settings;
    public final zzbmv viewability;
    public final zzbnl dispatcher;
    public final String userAgent;

    public zzbjt(zzcvj clock, zzcvb settings, zzbmv viewability, zzbnl dispatcher,
            String userAgent) {
        this.clock = clock;
        this.settings = settings;
        this.viewability = viewability;
        this.dispatcher = dispatcher;
        this.userAgent = userAgent;
    }
}
