// Stand-in for Firebase's AuthResult: the outcome of a sign-in.
package com.google.firebase.auth;

public class AuthResult {
    public final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
