/*
 * Keeps a bubble navigation bar in step with a ViewPager by marking the item at the selected
 * page's index as active; the scroll state and offset callbacks do nothing.
 */
package app.ui.listeners;

import androidx.viewpager.widget.ViewPager;

import com.gauravk.bubblenavigation.BubbleNavigationConstraintView;

public final class BubblePageChangeListener implements ViewPager.OnPageChangeListener {
	public final BubbleNavigationConstraintView navigationView;
	public BubblePageChangeListener(BubbleNavigationConstraintView navigationView) {
		this.navigationView = navigationView;
	}
	@Override
	public final void onPageScrollStateChanged(int state) {}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	@Override
	public final void onPageSelected(int position) {
		// The page position is used directly as the navigation item index, so pages and items must
		// be in the same order.
		navigationView.setCurrentActiveItem(position);
	}
}
