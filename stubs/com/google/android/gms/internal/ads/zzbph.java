// Stand-in for the ads SDK's internal listener module.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;

/** The listener module: holds a listener and registers it as an event handler. */
public final class zzbph {
    public final zzbnm listener;

    public zzbph(zzbnm listener) {
        this.listener = listener;
    }

    public static Set<zzbqc<zzbnm>> zzp(zzbph module) {
        return Collections.singleton(new zzbqc<>(module.listener, zzcwr.zzani()));
    }
}
