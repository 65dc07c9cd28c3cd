/*
 * Converts a token reply into a zzff and hands it, together with the sink and this callback, to
 * zza.a; errors go to the sink through zzaa.zza.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzgc;
import com.google.firebase.auth.api.internal.zza;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfp;
import com.google.firebase.auth.internal.zzaa;

public final class TokenResultCallback implements zzfp {

    public final com.google.firebase.auth.api.internal.zza authHelper;
    public final zzeg sink;

    public TokenResultCallback(com.google.firebase.auth.api.internal.zza authHelper, zzeg sink) {

        this.authHelper = authHelper;

        this.sink = sink;
    }

    @Override
    public final void zza(@Nullable String errorMessage) {
        sink.zza(zzaa.zza(errorMessage));
    }

    @Override
    public final void zza(Object response) {
        zzgc tokenResponse = (zzgc) response;
        // The zzff is built from three fields of the reply plus the fixed token type "Bearer".
        zzff token = new zzff(
                tokenResponse.zzc(),
                tokenResponse.zzb(),
                tokenResponse.zzd(),
                "Bearer");
        // Along with the new token, zza.a receives null, the reply's zze() value, the sink and
        // this callback itself.
        zza.a(authHelper, token, null,
                tokenResponse.zze(),
                sink,
                this);
    }
}
