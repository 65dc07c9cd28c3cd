// Stand-in for the sign-in SDK: the result of checking an action code.
package com.google.firebase.auth;

public interface ActionCodeResult {
}
