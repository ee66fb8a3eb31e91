/*
 * Handles the button of the rate-app dialog: it stores NOT_RATE_APP as "TRUE" through the given
 * prefs, dismisses the dialog and, when finishOnClick is set, also finishes HomeActivity.
 */
package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.HomeActivity;

import storage.secure.EncryptedPrefs;

public final class RateAppClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final boolean finishOnClick;
    public final EncryptedPrefs prefs;

    public RateAppClickListener(final HomeActivity activity, final EncryptedPrefs prefs, final boolean finishOnClick){
        this.activity = activity;
        this.prefs = prefs;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before the dialog closes or the activity finishes.
        prefs.putString2("NOT_RATE_APP", "TRUE");
        activity.dialog.dismiss();
        if (finishOnClick) activity.finish();
    }

}
