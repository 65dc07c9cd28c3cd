/*
 * Adapts service replies for a sink: an error message is turned into a zzaa.zza value, and a
 * success reply is cast to zzem; both go to the same sink.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfp;
import com.google.firebase.auth.internal.zzaa;

public final class AuthResultCallback implements zzfp {

    public final zzeg sink;

    public AuthResultCallback(zzeg sink) {
        this.sink = sink;
    }

    @Override
    public final void zza(@Nullable String errorMessage) {
        sink.zza(zzaa.zza(errorMessage));
    }

    @Override
    public final void zza(Object response) {
        // A reply that is not a zzem throws ClassCastException here.
        sink.zza((zzem) response);
    }
}
