/*
 * Keeps the intro button label in step with the pager: selecting the last page shows DONE and any
 * other page shows NEXT. IntroNavClickListener reads that label to decide whether to leave the
 * intro.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.belvotec.webseries.ui.activities.IntroActivity;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // With four pages, position 3 gives 3 + 1 == 4 and shows DONE.
        if (position + 1 == activity.pageNumbers.size()) {
            activity.nextDoneText.setText("DONE");
        } else {
            activity.nextDoneText.setText("NEXT");
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

}
