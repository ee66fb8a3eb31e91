/*
 * Reacts to the ad consent status fetched for HomeActivity. PERSONALIZED and NON_PERSONALIZED are
 * written back to ConsentInformation as they came. An UNKNOWN status shows a consent form when the
 * request is located in the EEA or of unknown location, and otherwise records personalized
 * consent. The form is stored on the activity and loaded from there, with a ConsentFormCallback
 * built from this listener receiving its events.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.belvotec.webseries.R;
import com.belvotec.webseries.ui.activities.HomeActivity;

import java.net.MalformedURLException;
import java.net.URL;

// consent manager for google ads
public final class ConsentUpdateListener implements ConsentInfoUpdateListener {

    public final HomeActivity activity;

    public ConsentUpdateListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        Log.d("MainActivity ----- : ","onConsentInfoUpdated");
        switch (consentStatus) {
            case PERSONALIZED:
                Log.d("MainActivity ----- : ", "PERSONALIZED");
                ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);
                break;
            case NON_PERSONALIZED:
                Log.d("MainActivity ----- : ", "NON_PERSONALIZED");
                ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                break;
            case UNKNOWN:
                Log.d("MainActivity ----- : ", "UNKNOWN");

                // Outside the EEA, an unknown status is recorded as personalized consent in the
                // else branch below.
                if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {

                    URL privacyUrl = null;
                    try {
                        final String BASE_URL = activity.getString(R.string.api_base_url);
                        // The privacy page is derived from the API base URL, so a base ending in
                        // "/api/" becomes one ending in "/privacy_policy.html".
                        privacyUrl = new URL(BASE_URL.replace("/api/","/privacy_policy.html"));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    // The form offers both the personalized and the non-personalized choice.
                    ConsentForm formAux= new ConsentForm.Builder(activity, privacyUrl).
                            withListener(new ConsentFormCallback(this)).
                            withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
                    // The form is kept on the activity so it outlives this method while load()
                    // runs.
                    activity.consentForm = formAux;
                    activity.consentForm.load();

                }else {
                    Log.d("MainActivity ----- : ", "PERSONALIZED else");
                    ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED);

                }
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        Log.d("MainActivity ----- : ","onFailedToUpdateConsentInfo");
        Log.d("MainActivity ----- : ", s);
    }

}
