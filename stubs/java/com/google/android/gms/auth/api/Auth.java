// Stand-in for Play services' Auth entry points: the sign-in API handle and its calls.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    /** The key under which GoogleApiClient.Builder.addApi files the sign-in options. */
    public static final Object GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";

    public static final SignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    public static final class SignInApi {
        /** The account handed back in the result Intent, or null when there is none. */
        public GoogleSignInAccount getSignInResultFromIntent(Intent data) {
            return GoogleSignInAccount.fromIntent(data);
        }

        /** Forgets the signed-in account. */
        public void signOut(GoogleApiClient client) {
            GoogleSignIn.lastAccount = null;
        }
    }
}
