package auth.requests;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.api.internal.zzef;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfo;

/**
 * Base of the sign-in calls: apiCallback keeps what the client answers and runs execute(), which
 * hands the call's result to resultHandler, the completer of the call's Task.
 */
public abstract class AuthRequest<T, C> {
    public final int callType;
    public FirebaseAuth app;
    public zzew accountInfo;
    public zzff tokenResponse;
    public C listener;
    public FirebaseUser user;
    public zzem actionCodeResponse;
    public boolean resultDelivered;
    public zzfo<T> resultHandler;
    public boolean legacyApi;
    public boolean skipFeatures;

    public final zzeg apiCallback = new zzeg() {
        @Override
        public void zza(Status failure) {
            resultDelivered = true;
            resultHandler.zza(null, failure);
        }

        @Override
        public void zza(zzff token, zzew account) {
            tokenResponse = token;
            accountInfo = account;
            execute();
        }

        @Override
        public void zza(zzem actionCode) {
            actionCodeResponse = actionCode;
            execute();
        }

        @Override
        public void zza(zzfm nothing) {
            execute();
        }
    };

    public AuthRequest(int callType) {
        this.callType = callType;
    }

    public final void deliverResult(T result) {
        resultDelivered = true;
        resultHandler.zza(result, null);
    }

    public abstract void execute();

    public abstract TaskApiCall<zzef, T> zzb();

    public abstract String zza();
}
