// Stand-in for the ads SDK's internal ad options.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** The ad options, built from the settings, the version, the settings' JSON and the time. */
public final class zzpf {
    public final zzcvb settings;
    public final Object version;
    public final JSONObject json;
    public final Object time;

    public zzpf(zzcvb settings, Object version, JSONObject json, Object time) {
        this.settings = settings;
        this.version = version;
        this.json = json;
        this.time = time;
    }
}
