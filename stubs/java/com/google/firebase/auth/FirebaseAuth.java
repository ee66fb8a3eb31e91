// Stand-in for FirebaseAuth: signs in the account behind a sign-in credential and keeps it as current user.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * A credential whose id token is that of the account the sign-in stand-in handed back makes
     * that account the current user; any other credential is refused.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.lastAccount;
        if (account == null || account.getIdToken() == null || !account.getIdToken().equals(credential.idToken)) {
            return Task.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        currentUser = new FirebaseUser(account.getId(), account.getDisplayName(), account.getEmail(), account.getPhotoUrl());
        return Task.forResult(new AuthResult(currentUser));
    }
}
