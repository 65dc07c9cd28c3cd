// Stand-in for the ads SDK's internal factory of the session's tracker set.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import org.json.JSONObject;

/** The factory of the session's tracker set (empty when the settings carry no JSON). */
public final class zzbgx {
    public static zzdvv<Set<zzbqc<zzbmt>>> zzb(zzdvv<zzbgu> session, zzdvv<Executor> executor,
            zzdvv<JSONObject> json) {
        return () -> json.get() == null
                ? Collections.emptySet()
                : Collections.singleton(new zzbqc<>(session.get(), executor.get()));
    }
}
