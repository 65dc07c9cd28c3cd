/*
 * Adapts replies for a sink when no reply data is passed on: errors go through zzaa.zza, and any
 * success is reported as a null zzfm.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzfc;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfp;
import com.google.firebase.auth.internal.zzaa;

public final class SimpleResultCallback implements zzfp {

    public final zzeg sink;

    public SimpleResultCallback(zzeg sink) {
        this.sink = sink;
    }

    @Override
    public final void zza(@Nullable String errorMessage) {
        sink.zza(zzaa.zza(errorMessage));
    }

    @Override
    public final void zza(Object response) {
        // A reply that is not a zzfc throws ClassCastException here, before the sink is called.
        zzfc applyActionCodeResponse = (zzfc) response;
        sink.zza((zzfm)null);
    }
}
