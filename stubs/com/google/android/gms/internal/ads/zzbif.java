// Stand-in for the ads SDK's internal root view factory.
package com.google.android.gms.internal.ads;

import android.view.View;

public final class zzbif implements zzdvv<View> {
    private final zzbib module;

    public zzbif(zzbib module) {
        this.module = module;
    }

    public static View zza(zzbib module) {
        return module.view;
    }

    @Override
    public View get() {
        return zza(module);
    }
}
