// Stand-in for the ads SDK's internal format event handler set factory.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class zzbim implements zzdvv<Set<zzbqc<zzbnm>>> {
    private final zzbib module;
    private final zzdvv<zzbjl> format;

    public zzbim(zzbib module, zzdvv<zzbjl> format) {
        this.module = module;
        this.format = format;
    }

    public static Set<zzbqc<zzbnm>> zza(zzbib module, zzbjl format) {
        return Collections.singleton(new zzbqc<>(format, zzcwr.zzani()));
    }

    @Override
    public Set<zzbqc<zzbnm>> get() {
        return zza(module, format.get());
    }
}
