// Stand-in for the ads SDK's internal event dispatcher factory.
package com.google.android.gms.internal.ads;

import java.util.Set;

public final class zzbig implements zzdvv<zzbnl> {
    private final zzbib module;
    private final zzdvv<Set<zzbqc<zzbnm>>> listeners;

    public zzbig(zzbib module, zzdvv<Set<zzbqc<zzbnm>>> listeners) {
        this.module = module;
        this.listeners = listeners;
    }

    public static zzbnl zza(zzbib module, Set<zzbqc<zzbnm>> listeners) {
        return new zzbnl(listeners);
    }

    @Override
    public zzbnl get() {
        return zza(module, listeners.get());
    }
}
