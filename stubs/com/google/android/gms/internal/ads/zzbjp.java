// Stand-in for the ads SDK's internal storage handler.
package com.google.android.gms.internal.ads;

/** The storage handler, built on the storage. */
public final class zzbjp implements zzpl {
    public final zzars storage;

    public zzbjp(zzars storage) {
        this.storage = storage;
    }
}
