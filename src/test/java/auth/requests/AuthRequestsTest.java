package auth.requests;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzeu;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfj;
import com.google.android.gms.internal.firebase_auth.zzfm;
import com.google.android.gms.internal.firebase_auth.zzfs;
import com.google.android.gms.internal.firebase_auth.zzfv;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.api.internal.zzap;
import com.google.firebase.auth.api.internal.zzeg;
import com.google.firebase.auth.api.internal.zzfp;
import com.google.firebase.auth.internal.zzg;
import com.google.firebase.auth.internal.zzh;
import com.google.firebase.auth.zzc;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The sign-in calls run through their TaskApiCalls against the stand-in client, and the reply
 * callbacks that feed them.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRequestsTest {
    FirebaseAuth auth;

    /** Keeps what a reply callback hands on. */
    static final class Sink implements zzeg {
        Status failure;
        zzff token;
        zzew account;

        public void zza(Status failure) {
            this.failure = failure;
        }

        public void zza(zzff token, zzew account) {
            this.token = token;
            this.account = account;
        }

        public void zza(zzem actionCode) {
        }

        public void zza(zzfm nothing) {
        }
    }

    @Before
    public void signIn() {
        FirebaseAuth.instance = null;
        auth = FirebaseAuth.getInstance();
        assertTrue(auth.signInAnonymously().isSuccessful());
    }

    <T> Task<T> start(AuthRequest<T, com.google.firebase.auth.internal.zza> call, boolean legacy) {
        call.legacyApi = legacy;
        return auth.api.zza(call);
    }

    <T> T run(AuthRequest<T, com.google.firebase.auth.internal.zza> call, boolean legacy) {
        Task<T> task = start(call, legacy);
        assertTrue(call.zza(), task.isSuccessful() && call.resultDelivered);
        return task.getResult();
    }

    @Test
    public void eachCallDeliversOnBothPaths() {
        String uid = auth.getCurrentUser().getUid();
        PhoneAuthCredential phone = new PhoneAuthCredential("+100");
        for (boolean legacy : new boolean[] {false, true}) {
            assertNull(run(new ApplyActionCodeCall("code", null), legacy));
            assertEquals("code", ((zzg) run(new CheckActionCodeCall("code", null), legacy)).response.code);
            zzh linked = (zzh) run(new LinkEmailCall(new EmailAuthCredential("a@b.c", "pw")), legacy);
            assertEquals("a@b.c", linked.user.account.email);
            assertNull(run(new ReauthenticateCall(phone, null), legacy));
            assertNull(run(new SetUiVersionCall("v"), legacy));
            assertEquals(uid, ((zzh) run(new SignInCredentialCall(phone, null), legacy)).user.getUid());
            assertNull(run(new UpdatePasswordCall("pw2"), legacy));
            assertNull(run(new UpdatePhoneCall(phone), legacy));
            // Each call told FirebaseAuth of the newest token.
            assertEquals(auth.api.client.zza().idToken, auth.getCurrentUser().zzf());
        }
    }

    // A backend error message becomes a failed Status, through each callback and up to the Task.
    @Test
    public void errorsBecomeFailedStatus() {
        Sink sink = new Sink();
        for (zzfp callback : new zzfp[] {new AuthResultCallback(sink),
                new SimpleResultCallback(sink), new TokenResultCallback(null, sink)}) {
            sink.failure = null;
            callback.zza("EXPIRED_OOB_CODE");
            assertEquals("EXPIRED_OOB_CODE", sink.failure.getStatusMessage());
            assertFalse(sink.failure.isSuccess());
        }
        PhoneAuthCredential phone = new PhoneAuthCredential("+100");
        auth.api.client.zza().idToken = "stale";
        assertFailed(start(new UpdatePasswordCall("pw"), false), "INVALID_ID_TOKEN");
        auth.api.client.zza().account = new zzew("someone else", 0, 0);
        assertEquals(17024, ((ApiException) start(new ReauthenticateCall(phone, null), false)
                .getException()).getStatusCode());
        auth.api.client.zza().account = null;
        assertFailed(start(new ReauthenticateCall(phone, null), true), "USER_NOT_FOUND");
    }

    static void assertFailed(Task<?> task, String message) {
        assertTrue(task.getException().getMessage(), task.getException().getMessage().contains(message));
    }

    @Test
    public void emptyActionCodeIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new ApplyActionCodeCall("", null));
        assertThrows(IllegalArgumentException.class, () -> new CheckActionCodeCall(null, "url"));
    }

    @Test
    public void fallbackOnlyOnUnsupportedApi() throws Exception {
        SetUiVersionCall call = new SetUiVersionCall("v");
        FallbackContinuation fallback = new FallbackContinuation(auth.api, new zzap(call));
        Task<Void> done = Tasks.forResult(null);
        Task<Void> failed = Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        assertSame(done, fallback.then(done));
        assertSame(failed, fallback.then(failed));
        assertFalse(call.legacyApi);
        Task<?> retried = (Task<?>) fallback.then(
                Tasks.forException(new UnsupportedApiCallException(zze.zza)));
        assertTrue(call.legacyApi && retried.isSuccessful() && call.resultDelivered);
    }

    @Test
    public void linkProviderPatchesProfileAndNewUserFlag() {
        zzff token = new zzff("refresh", "id", 1L, "Bearer");
        zzc linkInfo = new zzc();
        Sink sink = new Sink();
        // A matching provider id is patched; timestamps under 1 s apart make a new user.
        zzew user = account(500);
        reply(new LinkProviderCallback(m -> fail(m), "google.com", "v", null, linkInfo, sink, token), user);
        assertEquals(Arrays.asList("old", "v"), values(user));
        assertTrue(user.newUser);
        assertSame(user, sink.account);
        assertSame(token, sink.token);
        assertSame(linkInfo, user.linkInfo);
        // No provider id patches the first profile; an explicit flag wins over the timestamps.
        user = account(500);
        reply(new LinkProviderCallback(m -> fail(m), null, "v", false, linkInfo, sink, token), user);
        assertEquals(Arrays.asList("v", "old"), values(user));
        assertFalse(user.newUser);
        // An unknown provider id patches nothing; timestamps 1 s apart or more: not new.
        user = account(1000);
        reply(new LinkProviderCallback(m -> fail(m), "phone", "v", null, linkInfo, sink, token), user);
        assertEquals(Arrays.asList("old", "old"), values(user));
        assertFalse(user.newUser);
        // An empty reply is a failure.
        String[] failure = new String[1];
        sink.account = null;
        new LinkProviderCallback(m -> failure[0] = m, null, "v", null, linkInfo, sink, token)
                .zza(new zzeu(new ArrayList<zzew>()));
        assertEquals("No users.", failure[0]);
        assertNull(sink.account);
    }

    static zzew account(long lastLoginAt) {
        zzew user = new zzew("uid", 0, lastLoginAt);
        user.zza(new ArrayList<>(Arrays.asList(new zzfj("password", "old"), new zzfj("google.com", "old"))));
        return user;
    }

    static void reply(LinkProviderCallback callback, zzew user) {
        callback.zza(new zzeu(Arrays.asList(user)));
    }

    static List<String> values(zzew user) {
        List<String> values = new ArrayList<>();
        for (zzfj profile : user.zzk().zza()) {
            values.add(profile.value);
        }
        return values;
    }

    @Test
    public void updateProfileClearsDeletedFieldEvenWithValue() {
        zzew user = new zzew("uid", 0, 0);
        user.displayName = "old name";
        user.photoUrl = "photo";
        zzfs change = new zzfs();
        change.displayName = "new name";
        change.email = "a@b.c";
        change.deleteAttributes.add("DISPLAY_NAME");
        Sink sink = new Sink();
        new UpdateProfileCallback(auth.api.client.zza(), change, user, sink,
                new zzff("refresh", "id", 1L, "Bearer"), m -> fail(m)).zza(new zzfv(null, "new id"));
        assertNull(user.displayName);
        assertEquals("a@b.c", user.email);
        assertEquals("photo", user.photoUrl);
        assertTrue(user.zzk().zza().isEmpty());
        assertEquals("new id", sink.token.accessToken);
        assertSame(user, sink.account);
    }
}
