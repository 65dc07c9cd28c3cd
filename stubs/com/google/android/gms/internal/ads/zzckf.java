// Stand-in for the ads SDK's internal ad state factory.
package com.google.android.gms.internal.ads;

public final class zzckf {
    public static zzckg zza(zzbmf overlay, zzbmo events, zzbqg jsBridge, zzbqb adLoader,
            zzbgu session) {
        return new zzckg(overlay, events, jsBridge, adLoader, session);
    }
}
