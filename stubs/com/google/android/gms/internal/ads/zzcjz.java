// Stand-in for the ads SDK's internal ad presenter.
package com.google.android.gms.internal.ads;

/** The ad presenter, built from the overlay, events, web view, dispatcher and more. */
public final class zzcjz {
    public final zzbmf overlay;
    public final zzbmo events;
    public final zzbnb webView;
    public final zzbnl dispatcher;
    public final Object eventSource;
    public final zzbnu adView;
    public final zzbqr videoStore;

    public zzcjz(zzbmf overlay, zzbmo events, zzbnb webView, zzbnl dispatcher, Object eventSource,
            zzbnu adView, zzbqr videoStore) {
        this.overlay = overlay;
        this.events = events;
        this.webView = webView;
        this.dispatcher = dispatcher;
        this.eventSource = eventSource;
        this.adView = adView;
        this.videoStore = videoStore;
    }
}
