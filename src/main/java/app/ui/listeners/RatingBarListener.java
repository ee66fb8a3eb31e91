/*
 * Handles the rating bar in the home activity's rating dialog. A user rating above 3 opens an app
 * page, records that the app was rated and closes the dialog. Any lower rating hides the rating
 * row and shows the feedback form instead.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.belvotec.webseries.ui.activities.HomeActivity;

import storage.secure.EncryptedPrefs;

public final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    public final EncryptedPrefs prefs;
    public final HomeActivity activity;
    public final LinearLayout feedbackLayout;
    public final LinearLayout ratingLayout;

    public RatingBarListener(HomeActivity homeActivity, EncryptedPrefs encryptedPrefs, LinearLayout feedbackLayout, LinearLayout ratingLayout) {
        this.activity = homeActivity;
        this.prefs = encryptedPrefs;
        this.feedbackLayout = feedbackLayout;
        this.ratingLayout = ratingLayout;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Changes made from code are ignored, so setting the bar programmatically cannot open a
        // page or switch to the form.
        if (fromUser) {
            // High ratings open the app page, low ratings show the feedback form
            if (rating > 3.0f) {
                HomeActivity homeActivity = this.activity;
                String packageName = homeActivity.getApplication().getPackageName();
                try {
                    homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example")));
                } catch (ActivityNotFoundException e) {
                    // This runs only if no app can handle the first intent, and it retries with
                    // the package name appended to the URL.
                    homeActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example" + packageName)));
                }
                // The NOT_RATE_APP flag is stored only on this high-rating path, so a low rating
                // leaves it unset.
                this.prefs.putString2("NOT_RATE_APP", "TRUE");
                this.activity.dialog.dismiss();
            } else {
                // The feedback form replaces the rating row.
                this.feedbackLayout.setVisibility(View.VISIBLE);
                this.ratingLayout.setVisibility(View.GONE);
            }
        }
    }
}
