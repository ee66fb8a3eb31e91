package com.belvotec.webseries.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.ui.gesture.PageClickListener;
import app.ui.gesture.PagerTapListener;

/**
 * A ViewPager that reports a confirmed tap on its page to {@link #listener}.
 */
public class ClickableViewPager extends ViewPager {
    public PageClickListener listener;
    public final GestureDetector tapDetector;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tapDetector = new GestureDetector(context, new PagerTapListener(this));
    }

    public void setOnItemClickListener(PageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        this.tapDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
