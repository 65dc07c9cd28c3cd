/*
 * Links an email credential to the current user and completes with an AuthResult. zzb builds a
 * zzdp from the credential bound to user and sends it through either the legacy or the object form
 * of the service call. execute then builds a zzn from app and accountInfo, passes it with
 * tokenResponse to listener, and wraps it in a zzh for resultHandler.
 */
package auth.requests;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class LinkEmailCall extends AuthRequest<AuthResult, zza> {
    public final EmailAuthCredential credential;

    public LinkEmailCall(EmailAuthCredential credential) {
        super(2);
        // checkNotNull returns its argument, so a null credential throws and a non-null one is
        // stored in the same step.
        this.credential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override
    public final void execute() {
        zzn firebaseUser = zzau.a(app, accountInfo);
        // listener sees the token and the user before the result is handed back through
        // resultHandler.
        listener.zza(tokenResponse, firebaseUser);
        zzh result = new zzh(firebaseUser);
        resultDelivered = true;
        resultHandler.zza(result, null);
    }

    @Override
    public final TaskApiCall<zzef, AuthResult> zzb() {
        return TaskApiCall.<zzef, AuthResult>builder().setAutoResolveMissingFeatures(false).setFeatures((legacyApi || skipFeatures) ? null : new Feature[] { zze.zza }).run((apiClient, callback) -> {
            this.resultHandler = new zzfo<>(this, callback);
            // The request is built inside run rather than in the constructor, so it uses whatever
            // user holds when the call executes.
            zzdp request = new zzdp(credential.zza(user));
            if (legacyApi) {
                apiClient.zza().zza(request.zza(), apiCallback);
            } else {
                apiClient.zza().zza(request, apiCallback);
            }
        }).build();
    }

    @Override
    public final String zza() {
        return "linkEmailAuthCredential";
    }
}
