// Stand-in for the view-pager indicator: a centred row of dots, one per page of a ViewPager; the
// current page's dot is opaque, the others faded.
package com.github.vivchar.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.indicator.PageChangeListener;

public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds one dot per page of the pager's adapter and follows page selection through the app's
     * PageChangeListener, which calls {@link #a}.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        int pages = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < pages; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.WHITE);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
        a(this, pager.getCurrentItem());
        pager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /** Marks dot {@code index} as the selected one. */
    public static void a(ViewPagerIndicator indicator, int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            View dot = indicator.getChildAt(i);
            dot.setSelected(i == index);
            dot.setAlpha(i == index ? 1f : 0.4f);
        }
    }
}
