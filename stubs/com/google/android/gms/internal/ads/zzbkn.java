// Stand-in for the ads SDK's internal ad cache store factory.
package com.google.android.gms.internal.ads;

public final class zzbkn {
    public static zzdvv<zzbko> zze(zzdvv<zzbnb> webView) {
        return () -> new zzbko(webView.get());
    }
}
