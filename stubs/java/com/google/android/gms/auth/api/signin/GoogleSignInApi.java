// Stand-in for Play services' GoogleSignInApi: reads a sign-in result and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    /** The account handed back in the result Intent, or null when there is none. */
    public GoogleSignInAccount getSignInResultFromIntent(Intent data) {
        return GoogleSignInAccount.fromIntent(data);
    }

    /** Forgets the signed-in account. */
    public void signOut(GoogleApiClient client) {
        GoogleSignIn.lastAccount = null;
    }
}
