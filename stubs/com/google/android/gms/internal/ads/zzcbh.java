// Stand-in for the ads SDK's internal event handler module.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

/** The event handler module: registers the handler it is given, on the given executor. */
public final class zzcbh {
    public static Set<zzbqc<zzbnm>> zza(zzcbh module, zzbnm handler, Executor executor) {
        return Collections.singleton(new zzbqc<>(handler, executor));
    }
}
