// Stand-in for the ads SDK's internal mediation module.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** The mediation module: holds the request configuration it provides. */
public final class zzbmb {
    public final Bundle config;

    public zzbmb(Bundle config) {
        this.config = config;
    }

    public static Bundle zzl(zzbmb module) {
        return module.config;
    }
}
