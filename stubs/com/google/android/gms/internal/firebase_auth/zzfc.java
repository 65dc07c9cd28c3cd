// Stand-in for the sign-in SDK: a success reply with nothing in it (action code, UI version).
package com.google.android.gms.internal.firebase_auth;

public final class zzfc {
}
