/*
 * Sends an action code, with an optional continue URL, to the auth service and completes with no
 * value. The constructor checks the code and wraps it in actionCode. The run step that zzb builds
 * installs resultHandler and then picks either the legacy call or the request-object call. Once
 * the reply arrives, execute passes null to deliverResult.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzbw;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class ApplyActionCodeCall extends AuthRequest<Void, zza> {
    /**
     * A null or empty code throws before anything is stored; continueUrl may be null and is passed
     * to zzbw as is.
     */
    public ApplyActionCodeCall(final String code, @Nullable final String continueUrl) {
        super(7);
        Preconditions.checkNotEmpty(code, "code cannot be null or empty");
        this.actionCode = new zzbw(code, continueUrl);

    }

    public final zzbw actionCode;


    @Override
    public final void execute() {
        // A Void request has nothing to report, so null is the whole result.
        deliverResult(null);
    }

    @Override
    public final TaskApiCall<zzef, Void> zzb() {
        // Features are null in legacy or skipFeatures mode and otherwise the single zze.zza
        // feature; automatic resolution of missing features is turned off.
        return TaskApiCall.<zzef, Void>builder().setAutoResolveMissingFeatures(false)
                .setFeatures((legacyApi || skipFeatures) ? null: new Feature[] { zze.zza }).run((apiClient, callback) -> {
                    // resultHandler is set inside run, before the service is called, so it always
                    // wraps this execution's callback.
                    this.resultHandler = new zzfo<>(this, callback);
                    if (legacyApi) {
                        apiClient.zza().zzj(actionCode.zza(), apiCallback);
                    } else {
                        apiClient.zza().zza(actionCode, apiCallback);
                    }
                }).build();

    }

    @Override
    public final String zza() {
        return "applyActionCode";
    }
}
