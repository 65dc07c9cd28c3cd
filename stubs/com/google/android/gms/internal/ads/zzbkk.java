// Stand-in for the ads SDK's internal request data module.
package com.google.android.gms.internal.ads;

/** Module of one request's data: its settings, clock and user agent. */
public final class zzbkk {
    public final zzcvb settings;
    public final zzcvj clock;
    public final String userAgent;

    public zzbkk(zzcvb settings, zzcvj clock, String userAgent) {
        this.settings = settings;
        this.clock = clock;
        this.userAgent = userAgent;
    }
}
