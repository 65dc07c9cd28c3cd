// Stand-in for the ads SDK's internal interceptor module.
package com.google.android.gms.internal.ads;

/** The interceptor module; it holds nothing, its factory builds what it provides. */
public final class zzbzm {
}
