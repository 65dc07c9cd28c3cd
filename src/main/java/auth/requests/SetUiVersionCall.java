/*
 * Reports a UI version string to the auth service and completes with no value. The string is
 * wrapped in a zzdf at construction. The run step that zzb builds installs resultHandler and sends
 * the request through zzk in legacy mode, or as the object otherwise. execute delivers null once
 * the reply arrives.
 */
package auth.requests;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;

@VisibleForTesting
public final class SetUiVersionCall extends AuthRequest<Void, zza> {
    /**
     * uiVersion is not checked here, so a null or empty value reaches zzdf as is.
     */
    public SetUiVersionCall(final String uiVersion) {
        super(9);
        this.request = new zzdf(uiVersion);
    }

    public final zzdf request;

    @Override
    public final void execute() {
        deliverResult(null);
    }

    @Override
    public final TaskApiCall<zzef, Void> zzb() {
        return TaskApiCall.<zzef, Void>builder().setAutoResolveMissingFeatures(false).setFeatures((legacyApi || skipFeatures) ? null : new Feature[] { zze.zza }).run((apiClient, callback) -> {
            this.resultHandler = new zzfo<>(this, callback);
            if (legacyApi) {
                apiClient.zza().zzk(request.zza(), apiCallback);
            } else {
                apiClient.zza().zza(request, apiCallback);
            }
        }).build();

    }

    @Override
    public final String zza() {
        return "setFirebaseUIVersion";
    }
}
