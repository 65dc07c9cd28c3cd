// Stand-in for the ads SDK's internal executor factory.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** The executor listeners run on: here the caller's own thread. */
public final class zzcwr {
    public static zzdvv<Executor> zzanh() {
        return zzcwr::zzani;
    }

    public static Executor zzani() {
        return Runnable::run;
    }
}
