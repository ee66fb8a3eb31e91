// Stand-in for Firebase's AuthCredential: a sign-in provider's proof of an account.
package com.google.firebase.auth;

public class AuthCredential {
    public final String provider;
    public final String idToken;
    public final String accessToken;

    public AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
