// Stand-in for the ads SDK's internal delegate provider.
package com.google.android.gms.internal.ads;

/** A provider made before the one it hands on to; zzaw sets that delegate later. */
public final class zzdvg<T> implements zzdvv<T> {
    private zzdvv<T> delegate;

    public static <T> void zzaw(zzdvv<T> provider, zzdvv<T> delegate) {
        ((zzdvg<T>) provider).delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }
}
