// Stand-in for the ads SDK's internal ad renderer factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbjm implements zzdvv<zzbjj> {
    private final zzdvv<Context> context;
    private final zzdvv<zzbbc> bridge;
    private final zzdvv<zzcvb> settings;
    private final zzdvv<?> version;

    public zzbjm(zzdvv<Context> context, zzdvv<zzbbc> bridge, zzdvv<zzcvb> settings,
            zzdvv<?> version) {
        this.context = context;
        this.bridge = bridge;
        this.settings = settings;
        this.version = version;
    }

    @Override
    public zzbjj get() {
        return new zzbjj(context.get(), bridge.get(), settings.get(), version.get());
    }
}
