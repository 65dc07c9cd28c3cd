// Stand-in for an ads SDK internal listener type.
package com.google.android.gms.internal.ads;

/** A listener kind the ad component gathers into sets; nothing calls it here. */
public interface zzbqh {
}
