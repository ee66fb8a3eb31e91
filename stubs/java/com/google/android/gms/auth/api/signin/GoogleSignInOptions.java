// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    public final String idTokenClientId;
    public final boolean requestEmail;

    GoogleSignInOptions(String idTokenClientId, boolean requestEmail) {
        this.idTokenClientId = idTokenClientId;
        this.requestEmail = requestEmail;
    }

    public static class Builder {
        private String idTokenClientId;
        private boolean requestEmail;

        public Builder(GoogleSignInOptions base) {
            idTokenClientId = base.idTokenClientId;
            requestEmail = base.requestEmail;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(idTokenClientId, requestEmail);
        }
    }
}
