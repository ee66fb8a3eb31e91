/*
 * Handles two LoginActivity buttons, with mode choosing which. Mode 0 opens the policy screen. Any
 * other mode starts a password reset for the typed email: it trims and validates the address,
 * shows an error and focuses the field if the address is rejected, and otherwise shows a progress
 * dialog and enqueues getUserByEmail, with LoginCallback mode 3 receiving the reply.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import app.api.ApiClient;
import app.api.MovieService;
import app.res.AppStrings;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.PolicyActivity;

import java.util.regex.Pattern;

public final class PolicyAndResetClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public PolicyAndResetClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, PolicyActivity.class));
                return;
            default:
                // Reset Email Address
                String _email = activity.resetEmailInput.getText().toString().trim();
                boolean isValid = false;

                //check if email is valid
                boolean _matches = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE).matcher(_email).matches();

                if (!_matches) {
                    activity.resetEmailLayout.setError(activity.getString(AppStrings.error_mail_valide));
                    activity.focusAndShowKeyboard(activity.resetEmailInput);
                } else {
                    activity.resetEmailLayout.setErrorEnabled(false);
                    isValid = true;
                }

                if (isValid) {
                    // The dialog is kept in the activity's field rather than a local variable, so
                    // it can still be reached after this method returns.
                    activity.progressDialog = ProgressDialog.show(activity, null, activity.getString(AppStrings.operation_progress));
                    ApiClient.getClient().create(MovieService.class).getUserByEmail(_email).enqueue(new LoginCallback(activity, 3));
                }
                return;
        }
    }
}
