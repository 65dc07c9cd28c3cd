// Stand-in for the ads SDK's internal ad cache factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbgr {
    public static zzdvv<zzbgs> zza(zzdvv<Context> context, zzdvv<zzpf> options) {
        return () -> new zzbgs(context.get(), options.get());
    }
}
