// Stand-in for the sign-in SDK: a credential a user signs in or links with.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
