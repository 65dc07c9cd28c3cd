// Stand-in for the ads SDK's internal ad loader factory.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.Set;

public final class zzbqd {
    public static zzdvv<zzbqb> zzi(zzdvv<Context> context, zzdvv<Set<zzbqc<zzpl>>> plugins,
            zzdvv<zzcvb> settings) {
        return () -> new zzbqb(context.get(), plugins.get(), settings.get());
    }
}
