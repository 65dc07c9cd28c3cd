// Stand-in for the ads SDK's internal observer factory.
package com.google.android.gms.internal.ads;

public final class zzbis implements zzdvv<zzbqc<zzbom>> {
    private final zzdvv<? extends zzbom> observer;

    public zzbis(zzbib module, zzdvv<? extends zzbom> observer) {
        this.observer = observer;
    }

    @Override
    public zzbqc<zzbom> get() {
        return new zzbqc<>(observer.get(), zzcwr.zzani());
    }
}
