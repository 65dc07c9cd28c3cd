// Stand-in for the ads SDK's internal request configuration event handler factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbij implements zzdvv<zzbqc<zzbnm>> {
    private final zzbib module;
    private final zzdvv<Context> context;
    private final zzdvv<?> version;
    private final zzdvv<zzcvb> settings;
    private final zzdvv<?> requestConfig;

    public zzbij(zzbib module, zzdvv<Context> context, zzdvv<?> version, zzdvv<zzcvb> settings,
            zzdvv<?> requestConfig) {
        this.module = module;
        this.context = context;
        this.version = version;
        this.settings = settings;
        this.requestConfig = requestConfig;
    }

    public static zzbqc<zzbnm> zza(zzbib module, Context context, Object version,
            zzcvb settings, Object requestConfig) {
        return new zzbqc<>(new Handler(context, version, settings, requestConfig), zzcwr.zzani());
    }

    @Override
    public zzbqc<zzbnm> get() {
        return zza(module, context.get(), version.get(), settings.get(), requestConfig.get());
    }

    /** The handler this factory makes, holding what it was made from. */
    public static final class Handler implements zzbnm {
        public final Context context;
        public final Object version;
        public final zzcvb settings;
        public final Object requestConfig;

        public Handler(Context context, Object version, zzcvb settings, Object requestConfig) {
            this.context = context;
            this.version = version;
            this.settings = settings;
            this.requestConfig = requestConfig;
        }
    }
}
