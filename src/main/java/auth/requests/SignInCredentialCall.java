/*
 * Signs in with a credential and completes with an AuthResult. The constructor converts the
 * credential and optional clientId through zzc.zza and wraps the result in a zzdj. zzb sends that
 * request in legacy or object form. execute turns the reply's accountInfo into a zzn, reports it
 * with tokenResponse to listener, and returns it inside a zzh.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzc;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class SignInCredentialCall extends AuthRequest<AuthResult, zza> {


    public final zzdj request;

    public SignInCredentialCall(final AuthCredential authCredential, @Nullable String clientId) {
        super(2);

        // A null credential throws before zzc.zza runs; clientId may be null.
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        // Unlike ReauthenticateCall, the converted request is used exactly as returned, with no
        // zza(false) step.
        this.request = new zzdj(zzc.zza(authCredential, clientId));
    }

    @Override
    public final void execute() {
        zzn firebaseUser = zzau.a(app, accountInfo);
        // listener is called before resultHandler, so listener has already seen the user and token
        // when the result is handed on.
        listener.zza(tokenResponse, firebaseUser);
        zzh result = new zzh(firebaseUser);
        resultDelivered = true;
        resultHandler.zza(result, null);

    }

    @Override
    public final TaskApiCall<zzef, AuthResult> zzb() {
        return TaskApiCall.<zzef, AuthResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures((legacyApi || skipFeatures) ? null: new Feature[] { zze.zza }).run((apiClient, callback) -> {

                    this.resultHandler = new zzfo<>(this, callback);
                    if (legacyApi) {
                        apiClient.zza().zza(request.zza(), apiCallback);
                    } else {
                        apiClient.zza().zza(request, apiCallback);
                    }
                }).build();

    }

    @Override
    public final String zza() {
        return "signInWithCredential";
    }
}
