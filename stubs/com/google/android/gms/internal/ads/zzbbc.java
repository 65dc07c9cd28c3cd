// Stand-in for the ads SDK's internal ad view bridge.
package com.google.android.gms.internal.ads;

import android.view.View;

/** The ad view bridge, built on the ad's view. */
public final class zzbbc {
    public final View view;

    public zzbbc(View view) {
        this.view = view;
    }
}
