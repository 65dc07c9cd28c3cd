/*
 * Checks an action code with the auth service and completes with an ActionCodeResult. The
 * constructor validates the code and wraps it in codeRequest. The run step that zzb builds
 * installs resultHandler and sends codeRequest, either as legacy arguments through zzi or as the
 * object itself. execute then turns the stored actionCodeResponse into a zzg and hands it to
 * resultHandler with no failure status.
 */
package auth.requests;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcb;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.ActionCodeResult;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzg;

@VisibleForTesting
public final class CheckActionCodeCall extends AuthRequest<ActionCodeResult, zza> {
    public CheckActionCodeCall(final String code, @Nullable final String continueUrl) {
        super(4);
        // A null or empty code throws here, so codeRequest is never built for it.
        Preconditions.checkNotEmpty(code, "code cannot be null or empty");
        this.codeRequest = new zzcb(code, continueUrl);

    }

    public final zzcb codeRequest;

    @Override
    public final void execute() {
        zzg actionCodeResult = new zzg(actionCodeResponse);
        // resultDelivered is set before the handler is called, so the flag is already true while
        // the result is being handled.
        resultDelivered = true;
        resultHandler.zza(actionCodeResult, null);
    }

    @Override
    public final TaskApiCall<zzef, ActionCodeResult> zzb() {
        return TaskApiCall.<zzef, ActionCodeResult>builder().setAutoResolveMissingFeatures(false)
                .setFeatures((legacyApi || skipFeatures) ? null: new Feature[] { zze.zza }).run((apiClient, callback) -> {
                    this.resultHandler = new zzfo<>(this, callback);
                    if (legacyApi) {
                        apiClient.zza().zzi(codeRequest.zza(), apiCallback);
                    } else {
                        apiClient.zza().zza(codeRequest, apiCallback);
                    }
                }).build();

    }

    @Override
    public final String zza() {
        return "checkActionCode";
    }
}
