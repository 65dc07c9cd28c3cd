// Stand-in for the sign-in SDK: extra link information attached to an account reply.
package com.google.firebase.auth;

public final class zzc {
}
