// Stand-in for the ads SDK's internal provider type.
package com.google.android.gms.internal.ads;

/** Hands on a value each time it is asked. */
public interface zzdvv<T> {
    T get();
}
