// Stand-in for the ads SDK's internal SDK view.
package com.google.android.gms.internal.ads;

import android.view.View;

/** The SDK view, built on the ad's view. */
public final class zzcva {
    public final View view;

    public zzcva(View view) {
        this.view = view;
    }
}
