package auth.requests;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth.zzeu;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.internal.firebase_auth.zzfl;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfp;
import com.google.firebase.auth.api.internal.zzfq;
import com.google.firebase.auth.zzc;

import java.util.List;

/**
 * Receives the account-info reply for a link request, patches the first returned user and hands it
 * on with the token.
 */
public final class LinkProviderCallback implements zzfp {
    public final zzfq failureSink;
    public final String providerId;
    public final String providerValue;

    public final Boolean newUser;
    public final zzc linkInfo;
    public final zzeg sink;
    public final zzff tokenResponse;

    public LinkProviderCallback(zzfq failureSink,
                                String providerId,
                                String providerValue,
                                Boolean newUser,
                                zzc linkInfo,
                                zzeg sink,
                                zzff tokenResponse) {

        this.failureSink = failureSink;
        this.providerId = providerId;
        this.providerValue = providerValue;


        this.newUser = newUser;
        this.linkInfo = linkInfo;
        this.sink = sink;
        this.tokenResponse = tokenResponse;
    }

    @Override
    public final void zza(@Nullable String errorMessage) {
        failureSink.zza(errorMessage);
    }

    @Override
    public final void zza(Object response) {

        List<zzew> responseUsers = ((zzeu) response).zzb();
        // A null or empty user list is reported as a failure and nothing is passed to the
        // sink.
        if (responseUsers == null || responseUsers.isEmpty()) {
            failureSink.zza("No users.");
            return;
        }
        // Only the first user of the reply is used; any others are ignored.
        zzew responseUser = responseUsers.get(0);
        zzfl providerUserInfoList = responseUser.zzk();
        List<zzfj> providerProfiles = null;
        if (providerUserInfoList != null) {
            providerProfiles = providerUserInfoList.zza();
        }
        if (providerProfiles != null && !providerProfiles.isEmpty()) {
            if (!TextUtils.isEmpty(providerId)) {
                // Only the first profile whose zzd() equals providerId gets the value; with no
                // match no profile is changed.
                for (int i = 0; i < providerProfiles.size(); i++) {
                    if (providerProfiles.get(i).zzd().equals(providerId)) {
                        providerProfiles.get(i).zza(providerValue);
                        break;
                    }
                }
            } else {
                // Without a provider id the first profile gets the value.
                providerProfiles.get(0).zza(providerValue);
            }
        }


        // If newUser is non-null, use it to set the new-user flag,
        // else derive the flag from the two timestamps.
        if (newUser != null) {
            // An explicit newUser always wins over the timestamp rule below.
            responseUser.zza(newUser);
        } else {
            // New only if the timestamps are less than 1s apart.
            responseUser.zza(
                    (responseUser.zzh() - responseUser.zzg() < 1000));
        }

        // Link info is attached last, just before the user is handed on, so the sink sees
        // every change made above.
        responseUser.zza(linkInfo);
        sink.zza(tokenResponse, responseUser);
    }
}
