package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import java.util.Timer;

import app.res.ViewIds;

public final class SliderViewHolder extends RecyclerView.ViewHolder implements View.OnAttachStateChangeListener {
	/**
	 * Index of the slide to show next. It wraps to 0 once it equals slideCount.
	 */
	public int page = 0;
	public final HomeAdapter adapter;
	public final ViewPagerIndicator indicator;
	public final ViewPager viewPager;
	/**
	 * Turns the slides while the row is on screen: started when its view is attached to a window
	 * and cancelled when it is detached, so a holder the list let go of leaves no thread behind.
	 */
	public Timer timer;

	public SliderViewHolder(HomeAdapter homeAdapter, View view) {
		super(view);
		adapter = homeAdapter;
		indicator = (ViewPagerIndicator) view.findViewById(ViewIds.view_pager_indicator);
		viewPager = (ViewPager) view.findViewById(ViewIds.view_pager_slide);
		view.addOnAttachStateChangeListener(this);
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		// The first tick fires at 0 ms, then every 5000 ms, on the Timer's own background thread
		// rather than the main thread.
		timer = new Timer();
		timer.scheduleAtFixedRate(new DelayedUiTask(this, 1), 0, 5000);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		timer.cancel();
	}
}
