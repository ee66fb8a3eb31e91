// Stand-in for Play services' GoogleSignInAccount: the account a sign-in handed back.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    /** Extras of a sign-in result Intent that carry the account (a test hands one in with them). */
    public static final String EXTRA_ID = "id", EXTRA_ID_TOKEN = "idToken", EXTRA_EMAIL = "email",
            EXTRA_DISPLAY_NAME = "displayName", EXTRA_GIVEN_NAME = "givenName",
            EXTRA_FAMILY_NAME = "familyName", EXTRA_PHOTO_URL = "photoUrl";

    public final String id, idToken, email, displayName, givenName, familyName;
    public final Uri photoUrl;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName,
                               String givenName, String familyName, Uri photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    /** The account in the Intent's extras; null when the Intent carries no account id. */
    public static GoogleSignInAccount fromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return null;
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        return new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_GIVEN_NAME), data.getStringExtra(EXTRA_FAMILY_NAME),
                photo == null ? null : Uri.parse(photo));
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
