// Stand-in for an ads SDK internal overlay listener type.
package com.google.android.gms.ads.internal.overlay;

/** A listener kind the ad component gathers into sets; nothing calls it here. */
public interface zzp {
}
