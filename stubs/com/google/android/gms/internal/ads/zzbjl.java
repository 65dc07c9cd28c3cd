// Stand-in for the ads SDK's internal ad format.
package com.google.android.gms.internal.ads;

/** The ad format, built from the settings, the event source and the logger. */
public final class zzbjl implements zzbnm, zzpl {
    public final zzcvb settings;
    public final zzbmo events;
    public final zzbnq logger;

    public zzbjl(zzcvb settings, zzbmo events, zzbnq logger) {
        this.settings = settings;
        this.events = events;
        this.logger = logger;
    }
}
