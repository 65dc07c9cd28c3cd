// Stand-in for the ads SDK's internal ad storage factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbiq implements zzdvv<zzars> {
    private final zzdvv<Context> context;
    private final zzdvv<?> requestConfig;

    public zzbiq(zzbib module, zzdvv<Context> context, zzdvv<?> requestConfig) {
        this.context = context;
        this.requestConfig = requestConfig;
    }

    @Override
    public zzars get() {
        return new zzars(context.get(), requestConfig.get());
    }
}
