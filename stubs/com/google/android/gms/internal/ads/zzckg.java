// Stand-in for the ads SDK's internal ad state.
package com.google.android.gms.internal.ads;

/** The ad state, built from the overlay, events, JavaScript bridge, loader and session. */
public final class zzckg {
    public final zzbmf overlay;
    public final zzbmo events;
    public final zzbqg jsBridge;
    public final zzbqb adLoader;
    public final zzbgu session;

    public zzckg(zzbmf overlay, zzbmo events, zzbqg jsBridge, zzbqb adLoader, zzbgu session) {
        this.overlay = overlay;
        this.events = events;
        this.jsBridge = jsBridge;
        this.adLoader = adLoader;
        this.session = session;
    }
}
