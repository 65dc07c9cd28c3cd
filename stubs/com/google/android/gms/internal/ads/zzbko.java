// Stand-in for the ads SDK's internal ad cache store.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzp;

/** The ad cache store, built on the web view. */
public final class zzbko implements zzp {
    public final zzbnb webView;

    public zzbko(zzbnb webView) {
        this.webView = webView;
    }
}
