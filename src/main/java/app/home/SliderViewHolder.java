package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import java.util.Timer;

import app.res.ViewIds;
import app.download2.DelayedUiTask;

public final class SliderViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Index of the slide to show next. It wraps to 0 once it equals slideCount.
	 */
	public int page = 0;
	public final HomeAdapter adapter;
	public final ViewPagerIndicator indicator;
	public final ViewPager viewPager;

	public SliderViewHolder(HomeAdapter homeAdapter, View view) {
		super(view);
		adapter = homeAdapter;
		indicator = (ViewPagerIndicator) view.findViewById(ViewIds.view_pager_indicator);
		viewPager = (ViewPager) view.findViewById(ViewIds.view_pager_slide);
		// The first tick fires at 0 ms, then every 5000 ms, on the Timer's own background thread
		// rather than the main thread.
		new Timer().scheduleAtFixedRate(new DelayedUiTask(this, 1), 0, 5000);
	}
}
