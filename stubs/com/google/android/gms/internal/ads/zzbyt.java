// Stand-in for the ads SDK's internal ad mediator.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.zza;
import java.util.concurrent.Executor;

/** The ad mediator, built from most of the component's scoped values. */
public final class zzbyt {
    public final zzbmf overlay;
    public final zzbnb webView;
    public final Object eventSource;
    public final zzbnu adView;
    public final Object mediatorSource;
    public final Executor executor;
    public final zzbqb adLoader;
    public final zzbgu session;
    public final zza adManager;
    public final zzbmv viewability;
    public final zzaro pageLoader;
    public final Object mediatorDependency;
    public final zzbol reporter;

    public zzbyt(zzbmf overlay, zzbnb webView, Object eventSource, zzbnu adView,
            Object mediatorSource, Executor executor, zzbqb adLoader, zzbgu session,
            zza adManager, zzbmv viewability, zzaro pageLoader,
            Object mediatorDependency, zzbol reporter) {
        this.overlay = overlay;
        this.webView = webView;
        this.eventSource = eventSource;
        this.adView = adView;
        this.mediatorSource = mediatorSource;
        this.executor = executor;
        this.adLoader = adLoader;
        this.session = session;
        this.adManager = adManager;
        this.viewability = viewability;
        this.pageLoader = pageLoader;
        this.mediatorDependency = mediatorDependency;
        this.reporter = reporter;
    }
}
