// Stand-in for the ads SDK's internal storage handler factory.
package com.google.android.gms.internal.ads;

public final class zzbjs implements zzdvv<zzbjp> {
    private final zzdvv<zzars> storage;

    public zzbjs(zzdvv<zzars> storage) {
        this.storage = storage;
    }

    @Override
    public zzbjp get() {
        return new zzbjp(storage.get());
    }
}
