// Stand-in for the ads SDK's internal ad manager module.
package com.google.android.gms.internal.ads;

/** The ad manager module; it holds nothing, its factory builds what it provides. */
public final class zzblf {
}
