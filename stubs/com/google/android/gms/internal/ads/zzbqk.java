// Stand-in for the ads SDK's internal cookie store.
package com.google.android.gms.internal.ads;

/** The cookie store, built from the settings and environment. */
public final class zzbqk implements zzbqh {
    public final zzcvb settings;
    public final Object environment;

    public zzbqk(zzcvb settings, Object environment) {
        this.settings = settings;
        this.environment = environment;
    }
}
