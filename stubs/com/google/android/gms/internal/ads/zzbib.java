// Stand-in for the ads SDK's internal ad view module.
package com.google.android.gms.internal.ads;

import android.view.View;

/** Module of one ad's view: hands on the view and what is made from it. */
public final class zzbib {
    public final View view;

    public zzbib(View view) {
        this.view = view;
    }

    public zzbbc zzaek() {
        return new zzbbc(view);
    }
}
