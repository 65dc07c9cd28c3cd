// Stand-in for the ads SDK's internal pending task.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The pending task, built from the context, device info, request configuration and client. */
public final class zzclg {
    public final Context context;
    public final Object deviceInfo;
    public final Object requestConfig;
    public final zzbhy client;

    public zzclg(Context context, Object deviceInfo, Object requestConfig, zzbhy client) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.requestConfig = requestConfig;
        this.client = client;
    }
}
