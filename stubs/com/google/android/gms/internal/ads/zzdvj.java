// Stand-in for the ads SDK's internal build-once provider.
package com.google.android.gms.internal.ads;

/** Builds its value on the first get and hands the same value on after that. */
public final class zzdvj<T> implements zzdvv<T> {
    private zzdvv<T> provider;
    private T value;

    private zzdvj(zzdvv<T> provider) {
        this.provider = provider;
    }

    public static <T> zzdvv<T> zzan(zzdvv<T> provider) {
        return provider instanceof zzdvj ? provider : new zzdvj<>(provider);
    }

    // A lazy handle: nothing is built until its first get.
    public static <T> zzdvv<T> zzao(zzdvv<T> provider) {
        return zzan(provider);
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            value = provider.get();
            provider = null;
        }
        return value;
    }
}
