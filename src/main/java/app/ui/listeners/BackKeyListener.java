package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belvotec.webseries.ui.activities.HomeActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final boolean finishOnBack;
    public final HomeActivity activity;

    public BackKeyListener(HomeActivity homeActivity, boolean finishOnBack) {
        this.activity = homeActivity;
        this.finishOnBack = finishOnBack;
    }

    // Back key closes the dialog, and the activity too if requested; all keys are consumed
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // It matches both the down and the up event of a single press.
        if (i == KeyEvent.KEYCODE_BACK) {
            HomeActivity homeActivity = this.activity;
            homeActivity.dialog.dismiss();
            if (this.finishOnBack) {
                homeActivity.finish();
            }
        }
        return true;
    }
}
