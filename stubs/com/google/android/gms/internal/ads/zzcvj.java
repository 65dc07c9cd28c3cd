// Stand-in for the ads SDK's internal request clock.
package com.google.android.gms.internal.ads;

/** The request clock, which nothing reads here. */
public final class zzcvj {
}
