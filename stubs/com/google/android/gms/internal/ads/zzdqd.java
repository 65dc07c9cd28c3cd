// Stand-in for the ads SDK's internal type that holds the error-type values.
package com.google.android.gms.internal.ads;

public final class zzdqd {
    /** The error types: seven values numbered from 1. */
    public static final class zzd {
        public static final int zzhkh = 1;
        public static final int zzhki = 2;
        public static final int zzhkj = 3;
        public static final int zzhkk = 4;
        public static final int zzhkl = 5;
        public static final int zzhkm = 6;
        public static final int zzhkn = 7;

        public static int[] zzazv() {
            return new int[] {zzhkh, zzhki, zzhkj, zzhkk, zzhkl, zzhkm, zzhkn};
        }
    }
}
