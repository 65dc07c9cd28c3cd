// Stand-in for the ads SDK's internal page loader module.
package com.google.android.gms.internal.ads;

/** The page loader module; it holds nothing, its factory builds what it provides. */
public final class zzbmd {
}
