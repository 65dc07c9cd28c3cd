// Stand-in for the ads SDK's internal pending task factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzclf implements zzdvv<zzclg> {
    private final zzdvv<Context> context;
    private final zzdvv<?> deviceInfo;
    private final zzdvv<?> requestConfig;
    private final zzdvv<zzbhy> client;

    public zzclf(zzdvv<Context> context, zzdvv<?> deviceInfo, zzdvv<?> requestConfig,
            zzdvv<zzbhy> client) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.requestConfig = requestConfig;
        this.client = client;
    }

    @Override
    public zzclg get() {
        return new zzclg(context.get(), deviceInfo.get(), requestConfig.get(), client.get());
    }
}
