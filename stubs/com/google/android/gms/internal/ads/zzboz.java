// Stand-in for an ads SDK internal factory of the listener module's late handlers.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

public final class zzboz {
    public static Set<zzbqc<zzbnm>> zzh(zzbph module) {
        return Collections.singleton(new zzbqc<>(module.listener, zzcwr.zzani()));
    }
}
