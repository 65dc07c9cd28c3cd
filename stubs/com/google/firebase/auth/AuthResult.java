// Stand-in for the sign-in SDK: the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
