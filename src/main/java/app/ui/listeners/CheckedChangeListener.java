/*
 * Reacts to a checkbox toggle on one of several screens, with mode choosing the screen. The target
 * is cast to the activity type that matches the mode, so the caller must pass an object of that
 * type or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.payment.ui.ChannelController;
import com.belvotec.webseries.ui.activities.LoginActivity;
import com.belvotec.webseries.ui.activities.SettingsActivity;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;

    public final int mode;

    public CheckedChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (mode) {
            case 0:
                // Checking clears the privacy checkbox error and shows the email, phone and Google
                // login options at full opacity. Unchecking dims all three to 0.7 but leaves any
                // error in place.
                LoginActivity _activity = (LoginActivity) target;
                if (isChecked) {
                    _activity.privacyCheckBox.setError(null);
                    _activity.emailLoginLayout.setAlpha(1.0f);
                    _activity.phoneLoginLayout.setAlpha(1.0f);
                    _activity.googleLoginLayout.setAlpha(1.0f);
                } else {
                    _activity.emailLoginLayout.setAlpha(0.7f);
                    _activity.phoneLoginLayout.setAlpha(0.7f);
                    _activity.googleLoginLayout.setAlpha(0.7f);
                }
                break;

            case 1:
                // The switch state is stored as the string "true" or "false" under the
                // "notifications" key, not as a boolean.
                SettingsActivity _settingsActivity = (SettingsActivity) target;
                if (isChecked) {
                    _settingsActivity.prefs.putString2("notifications", "true");
                } else {
                    _settingsActivity.prefs.putString2("notifications", "false");
                }
                break;

            default:
                ChannelController _controller = (ChannelController) target;
                if (!isChecked) {
                    throw null;
                }
                throw null;
        }
    }
}
