/*
 * Fills a table once, at class load, mapping seven 1-based zzdqd.zzd constants to case numbers 1
 * to 7, with the table sized by zzdqd.zzd.zzazv().
 */
package app.ads.component;

import com.google.android.gms.internal.ads.zzdqd;

/**
 * Maps the values of zzdqd.zzd to switch case numbers.
 */
public final class OrdinalMap {
	public static final int[] errorTypeOrdinals;
	static {
		errorTypeOrdinals = new int[zzdqd.zzd.zzazv().length];
		// A NoSuchFieldError for one constant leaves its slot at 0 without stopping the others.
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhkk - 1] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhkl - 1] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhkj - 1] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhkm - 1] = 4;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhkn - 1] = 5;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhkh - 1] = 6;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			errorTypeOrdinals[zzdqd.zzd.zzhki - 1] = 7;
		}
		catch (NoSuchFieldError e) { }
	}
}
