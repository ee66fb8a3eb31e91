/*
 * Connects a ViewPager to the ViewPagerIndicator supplied at construction by passing that
 * indicator and each newly selected page index to the static ViewPagerIndicator.a; the other two
 * page callbacks are left empty.
 */
package app.indicator;

import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

/** Forwards only page selection to the indicator. */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ViewPagerIndicator indicator;

    public PageChangeListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Empty, so a partial swipe makes no call toward the indicator; only a completed selection
     * does.
     */
    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int index) {
        ViewPagerIndicator.a(indicator, index);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }
}
