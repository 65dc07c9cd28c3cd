/*
 * Applies a profile-update reply to a user object and passes the result on. Email, display name
 * and photo URL are each handled the same way: if the request's zza check is true for that field
 * it is cleared on userBuilder, otherwise a non-null request value is copied over. A non-empty
 * zzc() sets a Base64 value through zzd, and the reply's provider list replaces the user's. The
 * finished user goes to resultSink with a token from zza.a, and errors go to failureSink.
 */
package auth.requests;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.internal.firebase_auth.zzfs;
import com.google.android.gms.internal.firebase_auth.zzfv;
import com.google.firebase.auth.api.internal.zza;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfp;
import com.google.firebase.auth.api.internal.zzfq;

import java.util.ArrayList;
import java.util.List;

public final class UpdateProfileCallback implements zzfp {
    public final zza helper;
    public final zzfs setAccountInfoRequest;
    public final zzew userBuilder;
    public final zzeg resultSink;
    public final zzff tokenResponse;
    public final zzfq failureSink;

    public UpdateProfileCallback(zza helper, zzfs setAccountInfoRequest, zzew userBuilder, zzeg resultSink, zzff tokenResponse, zzfq failureSink) {
        this.helper = helper;
        this.setAccountInfoRequest = setAccountInfoRequest;
        this.userBuilder = userBuilder;
        this.resultSink = resultSink;
        this.tokenResponse = tokenResponse;
        this.failureSink = failureSink;
    }

    @Override
    public final void zza(@Nullable String errorMessage) {
        failureSink.zza(errorMessage);
    }

    @Override
    public final void zza(Object response) {

        zzfv setAccountInfoResponse = (zzfv) response;

        // The zza check wins over a value: when it is true for EMAIL the field is cleared even if
        // zzb() is non-null, and when it is false and zzb() is null the field is left unchanged.
        if (setAccountInfoRequest.zza("EMAIL")) {
            userBuilder.zza((String) null);
        } else if (setAccountInfoRequest.zzb() != null) {
            userBuilder.zza(setAccountInfoRequest.zzb());
        }

        if (setAccountInfoRequest.zza("DISPLAY_NAME")) {
            userBuilder.zzb(null);
        } else if (setAccountInfoRequest.zzd() != null) {
            userBuilder.zzb(setAccountInfoRequest.zzd());
        }

        if (setAccountInfoRequest.zza("PHOTO_URL")) {
            userBuilder.zzc(null);
        } else if (setAccountInfoRequest.zze() != null) {
            userBuilder.zzc(setAccountInfoRequest.zze());
        }

        // Only whether zzc() is non-empty matters, since its content is not copied; the stored
        // value is the Base64 encoding of a fixed string's bytes.
        if (!TextUtils.isEmpty(setAccountInfoRequest.zzc())) {
            userBuilder.zzd(
                    Base64Utils.encode("redacted".getBytes()));
        }

        List<zzfj> newProviderInfos = setAccountInfoResponse.zzf();
        // A null provider list becomes an empty one, so the user's list is always replaced, and
        // ends up empty when the reply has none.
        if (newProviderInfos == null) {
            newProviderInfos = new ArrayList<>();
        }
        userBuilder.zza(newProviderInfos);
        // The sink receives the token that zza.a derives from tokenResponse and the reply, along
        // with userBuilder after all of the changes above.
        resultSink.zza(zza.a(tokenResponse, setAccountInfoResponse), userBuilder);
    }
}
