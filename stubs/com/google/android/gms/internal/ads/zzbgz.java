// Stand-in for the ads SDK's internal ad request factory.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdRequest;

public final class zzbgz {
    public static zzdvv<zzaim> zzb(zzdvv<AdRequest> request) {
        return () -> new zzaim(request.get());
    }
}
