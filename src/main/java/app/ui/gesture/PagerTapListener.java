/*
 * Tap handling for a pager, chosen by variant. Variant 0, set by the pager constructor, responds
 * to a confirmed single tap: the page-click listener's intro screen moves forward one page, or
 * leaves after the last page. Variant 1 consumes every single tap-up. Other callbacks and variants
 * fall back to the default gesture behaviour.
 */
package app.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.belvotec.webseries.ui.activities.IntroActivity;
import com.belvotec.webseries.ui.views.ClickableViewPager;

import app.ui.recycler.ItemClickListener;

public final class PagerTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Unlike target, this field is mutable; it selects the branch each callback takes.
     */
    public int variant;
    public final Object target;

    public PagerTapListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    public PagerTapListener(ClickableViewPager clickableViewPager) {
        this.target = clickableViewPager;
        this.variant = 0;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.variant) {
            case 1:
                // Returning true tells the GestureDetector that variant 1 has consumed the tap.
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // This callback runs only after the detector has ruled out a double tap, so a double tap
        // does not advance the page.
        switch (this.variant) {
            case 0:
                ClickableViewPager clickableViewPager = (ClickableViewPager) this.target;
                PageClickListener listener = clickableViewPager.listener;
                if (listener != null) {
                    // A tap shows the next page; a tap on the last page calls openNextScreen.
                    int currentItem = clickableViewPager.getCurrentItem();
                    // Precondition: the listener is an ItemClickListener whose owner is an
                    // IntroActivity. Example with 3 pages: a tap on item 1 shows item 2, while a
                    // tap on item 2 tests 3 < 3, which is false, and calls openNextScreen.
                    ItemClickListener itemClickListener = (ItemClickListener) listener;
                    // Advance through the intro pages, then leave the intro after the last one
                    if (currentItem + 1 < ((IntroActivity) itemClickListener.owner).pageNumbers.size()) {
                        ((IntroActivity) itemClickListener.owner).viewPager.setCurrentItem(currentItem + 1);
                    } else {
                        ((IntroActivity) itemClickListener.owner).openNextScreen();
                    }
                }
                // Returns true even when no listener is set, so the tap counts as handled either
                // way.
                return true;
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
