// Stand-in for the sign-in SDK: a phone number credential.
package com.google.firebase.auth;

public final class PhoneAuthCredential extends AuthCredential {
    public final String phoneNumber;

    public PhoneAuthCredential(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
