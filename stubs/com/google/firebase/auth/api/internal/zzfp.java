// Stand-in for the sign-in SDK: a receiver of the backend's raw reply to one request.
package com.google.firebase.auth.api.internal;

public interface zzfp extends zzfq {
    void zza(Object response);
}
