// Stand-in for the ads SDK's internal factory of the session's interceptor set.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import org.json.JSONObject;

/** The factory of the session's interceptor set (empty when the settings carry no JSON). */
public final class zzbhc {
    public static zzdvv<Set<zzbqc<zzbms>>> zze(zzdvv<zzbgu> session, zzdvv<Executor> executor,
            zzdvv<JSONObject> json) {
        return () -> json.get() == null
                ? Collections.emptySet()
                : Collections.singleton(new zzbqc<>(session.get(), executor.get()));
    }
}
