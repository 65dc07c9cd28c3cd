// Stand-in for the ads SDK's internal settings JSON factory.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class zzbhi {
    public static zzdvv<JSONObject> zzc(zzdvv<zzcvb> settings) {
        return () -> settings.get().json;
    }
}
