/*
 * Signs in an anonymous user and completes with an AuthResult. The run step that zzb builds
 * installs resultHandler, then calls the service with only apiCallback in legacy mode, or with the
 * zzdh request otherwise. execute builds a zzn from app and accountInfo, passes it with
 * tokenResponse to listener, and wraps it in a zzh for resultHandler.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class SignInAnonymousCall extends AuthRequest<AuthResult, zza> {

    /**
     * clientId may be null; it is kept only inside request, which the legacy path never sends.
     */
    public SignInAnonymousCall(@Nullable final String clientId) {

        super(2);
        this.request = new zzdh(clientId);
    }

    @Nullable public final zzdh request;

    @Override
    public final void execute() {
        zzn firebaseUser = zzau.a(app, accountInfo);
        listener.zza(tokenResponse, firebaseUser);
        zzh result = new zzh(firebaseUser);
        // The flag is set before the handler call, the same order used by the other calls that
        // hand a result straight to resultHandler.
        resultDelivered = true;
        resultHandler.zza(result, null);

    }

    @Override
    public final TaskApiCall<zzef, AuthResult> zzb() {
        return TaskApiCall.<zzef, AuthResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures(
                        (legacyApi || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((apiClient, callback) -> {
                    this.resultHandler = new zzfo<>(this, callback);
                    if (legacyApi) {
                        apiClient.zza().zza(apiCallback);
                    } else {
                        apiClient.zza().zza(request, apiCallback);
                    }
                })
                .build();

    }

    @Override
    public final String zza() {
        return "signInAnonymously";
    }
}
