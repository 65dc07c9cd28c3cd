// Stand-in for the ads SDK's internal ad manager factory.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.zza;

public final class zzbli {
    public static zzdvv<zza> zza(zzblf module, zzdvv<Context> context, zzdvv<zzaro> pageLoader) {
        return () -> new zza(context.get(), pageLoader.get());
    }
}
