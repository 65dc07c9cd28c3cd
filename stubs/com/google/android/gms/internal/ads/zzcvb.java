// Stand-in for the ads SDK's internal request settings.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** The request settings, holding the JSON they carry. */
public final class zzcvb {
    public final JSONObject json;

    public zzcvb(JSONObject json) {
        this.json = json;
    }
}
