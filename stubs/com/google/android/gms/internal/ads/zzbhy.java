// Stand-in for the ads SDK's internal ad client.
package com.google.android.gms.internal.ads;

/** The ad client, wrapping the task executor. */
public final class zzbhy {
    public final zzbic.TaskExecutor executor;

    public zzbhy(zzbic.TaskExecutor executor) {
        this.executor = executor;
    }
}
