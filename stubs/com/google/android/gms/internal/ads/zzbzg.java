// Stand-in for the ads SDK's internal ad mediator factory.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.zza;
import java.util.concurrent.Executor;

public final class zzbzg {
    public static zzdvv<zzbyt> zza(zzdvv<zzbmf> overlay, zzdvv<zzbnb> webView,
            zzdvv<?> eventSource, zzdvv<zzbnu> adView, zzdvv<?> mediatorSource,
            zzdvv<Executor> executor, zzdvv<zzbqb> adLoader, zzdvv<zzbgu> session,
            zzdvv<zza> adManager, zzdvv<zzbmv> viewability, zzdvv<zzaro> pageLoader,
            zzdvv<?> mediatorDependency, zzdvv<zzbol> reporter) {
        return () -> new zzbyt(overlay.get(), webView.get(), eventSource.get(), adView.get(),
                mediatorSource.get(), executor.get(), adLoader.get(), session.get(),
                adManager.get(), viewability.get(), pageLoader.get(), mediatorDependency.get(),
                reporter.get());
    }
}
