// Stand-in for the ads SDK's internal format plugin set factory.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class zzbin implements zzdvv<Set<zzbqc<zzpl>>> {
    private final zzdvv<zzbjl> format;

    public zzbin(zzbib module, zzdvv<zzbjl> format) {
        this.format = format;
    }

    @Override
    public Set<zzbqc<zzpl>> get() {
        return Collections.singleton(new zzbqc<>(format.get(), zzcwr.zzani()));
    }
}
