/*
 * Dismisses the HomeActivity's current dialog when clicked and, if finishOnDismiss is set, then
 * finishes the activity. The dialog is closed before the activity ends. The mode argument is
 * ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.HomeActivity;

public final class HomeDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final boolean finishOnDismiss;

    public HomeDialogClickListener(HomeActivity activity, boolean finishOnDismiss, int mode) {
        this.activity = activity;
        this.finishOnDismiss = finishOnDismiss;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        if (finishOnDismiss)
            activity.finish();
    }
}
