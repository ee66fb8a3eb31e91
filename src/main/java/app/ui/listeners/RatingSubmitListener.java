/*
 * Submits an app rating from the home screen's rate dialog. It marks the rating as done in the
 * encrypted prefs, then builds an addSupport request with a fixed subject, the star count and the
 * typed feedback. It closes the rate dialog, shows a progress dialog and enqueues the call with
 * ResponseHandler mode 7.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.api.ApiClient;
import app.api.MovieService;
import app.payment.ResponseHandler;
import app.res.AppStrings;
import storage.secure.EncryptedPrefs;
import com.belvotec.webseries.ui.activities.HomeActivity;

import retrofit2.Call;

public final class RatingSubmitListener implements View.OnClickListener {
    public final EncryptedPrefs prefs;
    public final HomeActivity activity;
    public final AppCompatRatingBar ratingBar;
    public final EditText feedbackInput;
    /**
     * Stored but not read in this class.
     */
    public final boolean closeAfter;

    public RatingSubmitListener(HomeActivity activity, EncryptedPrefs prefs, AppCompatRatingBar ratingBar, EditText feedbackInput, boolean closeAfter) {
        this.activity = activity;
        this.prefs = prefs;
        this.ratingBar = ratingBar;
        this.feedbackInput = feedbackInput;
        this.closeAfter = closeAfter;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before the request is sent, so it stays set even if the call fails.
        prefs.putString2("NOT_RATE_APP", "TRUE");
        MovieService feedbackService = ApiClient.getClient().create(MovieService.class);
        // getRating returns a float, so four stars are sent as "4.0 star(s) Rating".
        Call<Integer> responseCall = feedbackService.addSupport(
            "Application rating feedback",
            ratingBar.getRating() + " star(s) Rating",
            feedbackInput.getText().toString()
        );
        // The rate dialog closes; the progress dialog stays until ResponseHandler 7 dismisses it.
        activity.dialog.dismiss();
        // The final true makes the progress dialog indeterminate, a spinner with no percentage.
        activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(AppStrings.operation_progress), true);
        responseCall.enqueue(new ResponseHandler(this, 7));
    }
}
