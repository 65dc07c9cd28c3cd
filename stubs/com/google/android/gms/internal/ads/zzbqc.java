// Stand-in for the ads SDK's internal listener pair.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** A listener and the executor its calls run on. */
public final class zzbqc<T> {
    public final T listener;
    public final Executor executor;

    public zzbqc(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
