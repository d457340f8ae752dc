// Stand-in for the Firebase Auth interface AuthResult: the result of a successful sign-in.
package com.google.firebase.auth;

public interface AuthResult {
}
