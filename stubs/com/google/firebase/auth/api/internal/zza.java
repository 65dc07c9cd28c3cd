// Stand-in for the sign-in SDK: the backend, answering through the auth.requests reply callbacks.
package com.google.firebase.auth.api.internal;

import com.google.android.gms.internal.firebase_auth.zzbw;
import com.google.android.gms.internal.firebase_auth.zzbz;
import com.google.android.gms.internal.firebase_auth.zzcb;
import com.google.android.gms.internal.firebase_auth.zzcv;
import com.google.android.gms.internal.firebase_auth.zzdf;
import com.google.android.gms.internal.firebase_auth.zzdh;
import com.google.android.gms.internal.firebase_auth.zzdj;
import com.google.android.gms.internal.firebase_auth.zzdp;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzeu;
import com.google.android.gms.internal.firebase_auth.zzew;
import com.google.android.gms.internal.firebase_auth.zzfc;
import com.google.android.gms.internal.firebase_auth.zzff;
import com.google.android.gms.internal.firebase_auth.zzfs;
import com.google.android.gms.internal.firebase_auth.zzfv;
import com.google.android.gms.internal.firebase_auth.zzfy;
import com.google.android.gms.internal.firebase_auth.zzgc;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.zzc;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import auth.requests.AuthResultCallback;
import auth.requests.LinkProviderCallback;
import auth.requests.SimpleResultCallback;
import auth.requests.TokenResultCallback;
import auth.requests.UpdateProfileCallback;

/** Keeps this process's one account and its tokens, and answers each request the calls send. */
public final class zza {
    public zzew account;
    public String idToken, refreshToken;

    // Anonymous sign-up: a new account, answered with a token for it.
    public final void zza(zzeg sink) {
        long now = System.currentTimeMillis();
        account = new zzew(UUID.randomUUID().toString(), now, now);
        answerToken(true, sink);
    }

    public final void zza(zzdh request, zzeg sink) {
        zza(sink);
    }

    // Sign-in with a credential: into the one account, made first unless the request forbids it.
    public final void zza(zzfy request, zzeg sink) {
        long now = System.currentTimeMillis();
        if (account == null && !request.autoCreate) {
            new TokenResultCallback(this, sink).zza("USER_NOT_FOUND");
            return;
        }
        if (account == null) {
            account = new zzew(UUID.randomUUID().toString(), now, now);
        }
        account.lastLoginAt = now;
        answerToken(null, sink);
    }

    public final void zza(zzdj request, zzeg sink) {
        zza(request.zza(), sink);
    }

    public final void answerToken(Boolean newUser, zzeg sink) {
        idToken = UUID.randomUUID().toString();
        refreshToken = UUID.randomUUID().toString();
        new TokenResultCallback(this, sink).zza(new zzgc(refreshToken, idToken, 3600L, newUser));
    }

    // Account lookup by id token; the reply goes through LinkProviderCallback to the sink.
    public static void a(zza backend, zzff token, zzc linkInfo, Boolean newUser, zzeg sink,
                         zzfq failure) {
        List<zzew> users = new ArrayList<>();
        if (backend.account != null && token.accessToken.equals(backend.idToken)) {
            users.add(backend.account);
        }
        new LinkProviderCallback(failure, null, null, newUser, linkInfo, sink, token)
                .zza(new zzeu(users));
    }

    // Set-account-info for the signed-in account: UpdateProfileCallback applies the change, and
    // the reply carries a new id token.
    public final void zza(zzfs request, zzeg sink) {
        SimpleResultCallback failure = new SimpleResultCallback(sink);
        if (account == null || !idToken.equals(request.idToken)) {
            failure.zza("INVALID_ID_TOKEN");
            return;
        }
        zzff token = new zzff(refreshToken, idToken, 3600L, "Bearer");
        idToken = UUID.randomUUID().toString();
        new UpdateProfileCallback(this, request, account, sink, token, failure)
                .zza(new zzfv(account.zzk().zza(), idToken));
    }

    // The token after a set-account-info reply: the reply's id token, the rest kept.
    public static zzff a(zzff token, zzfv reply) {
        return new zzff(token.refreshToken, reply.idToken, token.expiresIn, token.tokenType);
    }

    public final void zza(zzdp request, zzeg sink) {
        zza(request.zza(), sink);
    }

    public final void zzb(String idToken, String password, zzeg sink) {
        zzfs request = new zzfs();
        request.idToken = idToken;
        request.password = password;
        zza(request, sink);
    }

    public final void zza(zzbz request, zzeg sink) {
        zzb(request.idToken, request.password, sink);
    }

    // A new phone number keeps nothing here: answered as an empty account change.
    public final void zza(String idToken, PhoneAuthCredential credential, zzeg sink) {
        zzfs request = new zzfs();
        request.idToken = idToken;
        zza(request, sink);
    }

    public final void zza(zzcv request, zzeg sink) {
        zza(request.idToken, request.credential, sink);
    }

    // Action codes and the UI version are taken as they come.
    public final void zzj(String code, zzeg sink) {
        new SimpleResultCallback(sink).zza(new zzfc());
    }

    public final void zza(zzbw request, zzeg sink) {
        zzj(request.zza(), sink);
    }

    public final void zzi(String code, zzeg sink) {
        new AuthResultCallback(sink).zza(new zzem(code));
    }

    public final void zza(zzcb request, zzeg sink) {
        zzi(request.zza(), sink);
    }

    public final void zzk(String version, zzeg sink) {
        new SimpleResultCallback(sink).zza(new zzfc());
    }

    public final void zza(zzdf request, zzeg sink) {
        zzk(request.zza(), sink);
    }
}
