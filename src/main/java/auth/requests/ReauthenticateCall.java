/*
 * Re-verifies the current user with a credential and completes with no value. The constructor
 * turns the credential and optional clientId into a zzfy through zzc.zza, applies zza(false) to it
 * and wraps the outcome in request. zzb sends request in legacy or object form. execute compares
 * the user built from the reply with user, then either fails or notifies listener and delivers
 * null.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzc;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class ReauthenticateCall extends AuthRequest<Void, zza> {
    public ReauthenticateCall(final AuthCredential authCredential, @Nullable final String clientId) {

        super(2);
        Preconditions.checkNotNull(authCredential, "credential cannot be null");
        zzfy verifyAssertionRequest = zzc.zza(authCredential, clientId);
        // zza(false) returns a value that replaces the local, so the request that gets wrapped is
        // the returned one, not the first zzfy.
        verifyAssertionRequest = verifyAssertionRequest.zza(false);
        this.request = new zzdj(verifyAssertionRequest);
    }

    public final zzdj request;

    @Override
    public final void execute() {
        zzn lastFirebaseUser = zzau.a(app, accountInfo);

        // The uid check ignores case. On a mismatch the call fails with status 17024, and listener
        // is never told about the returned user.
        if (!user.getUid().equalsIgnoreCase(lastFirebaseUser.getUid())) {
            Status failedStatus = new Status(17024);
            resultDelivered = true;
            resultHandler.zza(null, failedStatus);

        } else {
            // On a match listener gets the token and user first, and then null is delivered as the
            // Void result.
            listener.zza(tokenResponse, lastFirebaseUser);
            deliverResult(null);

        }

    }

    @Override
    public final TaskApiCall<zzef, Void> zzb() {
        return TaskApiCall.<zzef, Void>builder().setAutoResolveMissingFeatures(false)
                .setFeatures((legacyApi || skipFeatures) ? null: new Feature[] { zze.zza })
                .run((apiClient, callback) -> {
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
        return "reauthenticateWithCredential";
    }
}
