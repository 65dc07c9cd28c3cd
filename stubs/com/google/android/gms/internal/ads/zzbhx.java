// Stand-in for the ads SDK's internal ad component base.
package com.google.android.gms.internal.ads;

/** What one ad request's component resolves. */
public abstract class zzbhx {
    public abstract zzbmv zzabx();

    public abstract zzbnb zzaby();

    public abstract zzbmf zzabz();

    public abstract zzbmo zzaca();

    public abstract zzbqg zzacb();

    public abstract zzcjz zzacc();

    public abstract zzbqb zzacw();

    public abstract zzckg zzacx();

    public abstract zzbyt zzact();

    public abstract zzbhy zzacv();
}
