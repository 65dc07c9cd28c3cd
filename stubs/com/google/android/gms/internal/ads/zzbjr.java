// Stand-in for the ads SDK's internal view state.
package com.google.android.gms.internal.ads;

import android.view.View;

/** The view state, built on the ad's view. */
public final class zzbjr {
    public final View view;

    public zzbjr(View view) {
        this.view = view;
    }
}
