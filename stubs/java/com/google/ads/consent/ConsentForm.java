// Stand-in for the Consent SDK's ConsentForm: a consent form that cannot be loaded (there is no form page).
package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

public class ConsentForm {
    public final URL privacyUrl;
    public final ConsentFormListener listener;
    public final boolean personalizedOption, nonPersonalizedOption;

    ConsentForm(Builder b) {
        privacyUrl = b.privacyUrl;
        listener = b.listener;
        personalizedOption = b.personalizedOption;
        nonPersonalizedOption = b.nonPersonalizedOption;
    }

    /** Reports onConsentFormError: the stand-in has no form to load, so no consent is asked or stored. */
    public void load() {
        if (listener != null) {
            listener.onConsentFormError(privacyUrl == null ? "No privacy policy URL" : "Consent form unavailable");
        }
    }

    /** A form that was never loaded cannot be shown. */
    public void show() {
        if (listener != null) {
            listener.onConsentFormError("Consent form is not ready to be displayed.");
        }
    }

    public static class Builder {
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedOption, nonPersonalizedOption;

        public Builder(Context context, URL privacyUrl) {
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalizedOption = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedOption = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
