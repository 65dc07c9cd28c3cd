// Stand-in for the ads SDK's internal clock factory.
package com.google.android.gms.internal.ads;

public final class zzbja {
    public static zzdvv<Long> zzafc() {
        return () -> System.currentTimeMillis();
    }
}
