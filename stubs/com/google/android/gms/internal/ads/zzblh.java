// Stand-in for the ads SDK's internal overlay holder module.
package com.google.android.gms.internal.ads;

/** The overlay holder module; it holds nothing, its factory builds what it provides. */
public final class zzblh {
}
