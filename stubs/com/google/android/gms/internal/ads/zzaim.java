// Stand-in for the ads SDK's internal ad request.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdRequest;

/** The ad request, made from the public request. */
public final class zzaim {
    public final AdRequest request;

    public zzaim(AdRequest request) {
        this.request = request;
    }
}
