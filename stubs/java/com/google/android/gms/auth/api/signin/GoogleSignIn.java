// Stand-in for Play services' GoogleSignIn: reads the signed-in account from a result Intent.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** The account of the last sign-in, until a sign-out. */
    public static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    /**
     * The account carried in the Intent's extras (see GoogleSignInAccount.EXTRA_*); an Intent
     * without one means the user backed out, and the task fails with SIGN_IN_CANCELLED.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (account == null) {
            return Task.forException(new ApiException(ApiException.SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        lastAccount = account;
        return Task.forResult(account);
    }
}
