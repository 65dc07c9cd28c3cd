// Stand-in for the ads SDK's AdListener.
package com.google.android.gms.ads;

/** Hears what happens to a banner ad. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
