/*
 * Receives the consent form's lifecycle events for the screen behind ConsentUpdateListener. Every
 * event is logged under one tag, and the only action is to show the form once it has loaded.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public final class ConsentFormCallback extends ConsentFormListener {
	public final ConsentUpdateListener holder;
	
	public ConsentFormCallback(ConsentUpdateListener holder) {
		this.holder = holder;
	}
	
	@Override
	public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefs) {
		Log.d("MainActivity ----- : ", "onConsentFormClosed");
	}
	@Override
	public final void onConsentFormError(String errorDescription) {
		Log.d("MainActivity ----- : ", "onConsentFormError");
		Log.d("MainActivity ----- : ", errorDescription);
	}
	@Override
	public final void onConsentFormLoaded() {
		Log.d("MainActivity ----- : ", "onConsentFormLoaded");
		// The form is read from the holder's activity, and show() is skipped while that field is
		// null.
		if (holder.activity.consentForm != null) {
			Log.d("MainActivity ----- : ", "show ok");
			holder.activity.consentForm.show();
		}
	}
	@Override
	public final void onConsentFormOpened() {
		Log.d("MainActivity ----- : ", "onConsentFormOpened");
	}
}
