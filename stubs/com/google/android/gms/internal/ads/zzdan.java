// Stand-in for the ads SDK's internal set type, which starts set builders.
package com.google.android.gms.internal.ads;

public final class zzdan {
    public static <E> zzdaq<E> zzdt(int size) {
        return new zzdaq<>(size);
    }
}
