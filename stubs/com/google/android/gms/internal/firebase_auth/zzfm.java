// Stand-in for the sign-in SDK: the payload-less result a reply sink takes on success.
package com.google.android.gms.internal.firebase_auth;

public final class zzfm {
}
