/*
 * Handles the intro screen buttons. Action 0 is the next/done button: it checks the label against
 * DONE, which IntroPageChangeListener sets on the last page, and opens the next screen on a match.
 * It then moves the pager forward while the current index is below the page count. Any other
 * action opens the next screen at once.
 */
package app.ui.listeners;

import android.view.View;

import com.belvotec.webseries.ui.activities.IntroActivity;

public final class IntroNavClickListener implements View.OnClickListener {

    public final int action;
    public final IntroActivity activity;

    public IntroNavClickListener(IntroActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (activity.nextDoneText.getText().equals("DONE")) {
                    activity.openNextScreen();
                }
                if (activity.viewPager.getCurrentItem() < activity.pageNumbers.size()) {
                    activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
                }
                break;

            default:
                this.activity.openNextScreen();
                break;
        }
    }

}
