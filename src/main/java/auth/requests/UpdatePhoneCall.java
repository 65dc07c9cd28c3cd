/*
 * Updates the current user's phone number from a PhoneAuthCredential and completes with no value.
 * The run step that zzb builds installs resultHandler and sends user.zzf() with the credential, as
 * two arguments in legacy mode or inside a zzcv otherwise. execute then builds a zzn from app and
 * accountInfo, passes it with tokenResponse to listener, and delivers null.
 */
package auth.requests;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class UpdatePhoneCall extends AuthRequest<Void, zza> {

    public UpdatePhoneCall(final PhoneAuthCredential credential) {

        super(2);
        // checkNotNull without a message still throws on null, so credential is never null after
        // construction.
        this.credential = Preconditions.checkNotNull(credential);
    }

    public final PhoneAuthCredential credential;

    @Override
    public final void execute() {
        zzn firebaseUser = zzau.a(app, accountInfo);
        // listener gets the token and user before deliverResult is called.
        listener.zza(tokenResponse, firebaseUser);

        deliverResult(null);
    }

    @Override
    public final TaskApiCall<zzef, Void> zzb() {
        return TaskApiCall.<zzef, Void>builder().setAutoResolveMissingFeatures(false)
                .setFeatures((legacyApi || skipFeatures) ? null : new Feature[]{zze.zza})
                .run((apiClient, callback) -> {

                    // resultHandler is set first so that it is in place before either service call
                    // is made.
                    this.resultHandler = new zzfo<>(this, callback);
                    if (legacyApi) {
                        apiClient.zza().zza(user.zzf(), credential, apiCallback);
                    } else {
                        apiClient.zza().zza(new zzcv(user.zzf(), credential), apiCallback);
                    }

                }).build();

    }

    @Override
    public final String zza() {
        return "updatePhoneNumber";
    }

}
