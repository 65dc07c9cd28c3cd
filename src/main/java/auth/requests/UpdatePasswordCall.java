/*
 * Changes the current user's password and completes with no value. The password is checked and
 * stored at construction. The run step that zzb builds installs resultHandler and sends user.zzf()
 * with the password, as two arguments in legacy mode or inside a zzbz otherwise. execute rebuilds
 * the user from accountInfo, hands it with tokenResponse to listener, and delivers null.
 */
package auth.requests;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzbz;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.firebase.auth.api.internal.zzau;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzfo;
import com.google.firebase.auth.internal.zza;
import com.google.firebase.auth.internal.zzn;

@VisibleForTesting
public final class UpdatePasswordCall extends AuthRequest<Void, zza> {

    public UpdatePasswordCall(final String password) {
        super(2);
        // A null or empty password throws; checkNotEmpty returns the value, so the check and the
        // store happen together.
        this.password = Preconditions.checkNotEmpty(password, "password cannot be null or empty");

    }

    public final String password;


    @Override
    public final void execute() {
        zzn firebaseUser = zzau.a(app, accountInfo);
        listener.zza(tokenResponse, firebaseUser);

        deliverResult(null);
    }

    @Override
    public final TaskApiCall<zzef, Void> zzb() {
        return TaskApiCall.<zzef, Void>builder().setAutoResolveMissingFeatures(false).setFeatures((legacyApi || skipFeatures) ? null : new Feature[] { zze.zza }).run((apiClient, callback) -> {
            this.resultHandler = new zzfo<>(this, callback);
            if (legacyApi) {
                // user.zzf() is read only when run executes, so the value sent is the one user
                // holds at that moment.
                apiClient.zza().zzb(user.zzf(), password, apiCallback);
            } else {
                apiClient.zza().zza(new zzbz(user.zzf(), password), apiCallback);
            }
        }).build();

    }

    @Override
    public final String zza() {
        return "updatePassword";
    }

}
