// Stand-in for AndroidX ViewPager: shows its adapter's current page (pages are created on first show and kept), changes page on setCurrentItem or a swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int current;
    /** Page objects from instantiateItem, by position. */
    private final Map<Integer, Object> items = new HashMap<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private OnPageChangeListener listener;
    private float downX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
            for (Map.Entry<Integer, Object> e : items.entrySet()) adapter.destroyItem(this, e.getKey(), e.getValue());
        }
        items.clear();
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Shows page item (clamped to the adapter's range) and tells the listeners when it changed. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (!changed) return;
        ArrayList<OnPageChangeListener> all = new ArrayList<>(listeners);
        if (listener != null) all.add(listener);
        for (OnPageChangeListener l : all) {
            l.onPageSelected(item);
            l.onPageScrolled(item, 0f, 0);
            l.onPageScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener l) {
        listeners.add(l);
    }

    /** The older single listener, told besides those added. */
    public void setOnPageChangeListener(OnPageChangeListener l) {
        listener = l;
    }

    /** Nothing to do: every page that was shown stays alive here. */
    public void setOffscreenPageLimit(int limit) {
    }

    /** Nothing to do: one page shows at a time, so there is no gap between pages. */
    public void setPageMargin(int marginPixels) {
    }

    /** Creates the current page if it is new, makes it the primary item and shows only its view. */
    void populate() {
        if (adapter == null || adapter.getCount() == 0) return;
        Object item = items.get(current);
        if (item == null) {
            item = adapter.instantiateItem(this, current);
            items.put(current, item);
        }
        adapter.setPrimaryItem(this, current, item);
        for (int i = 0; i < getChildCount(); i++) showIfCurrent(getChildAt(i));
    }

    private void showIfCurrent(View child) {
        Object item = adapter == null ? null : items.get(current);
        child.setVisibility(item != null && adapter.isViewFromObject(child, item) ? VISIBLE : GONE);
    }

    /** Pages whose adapter says POSITION_NONE (or that are out of range now) are destroyed and built again when shown. */
    void dataSetChanged() {
        int count = adapter.getCount();
        Map<Integer, Object> kept = new HashMap<>();
        for (Map.Entry<Integer, Object> e : items.entrySet()) {
            int pos = adapter.getItemPosition(e.getValue());
            if (pos == PagerAdapter.POSITION_UNCHANGED) pos = e.getKey();
            if (pos == PagerAdapter.POSITION_NONE || pos >= count) adapter.destroyItem(this, e.getKey(), e.getValue());
            else kept.put(pos, e.getValue());
        }
        items.clear();
        items.putAll(kept);
        current = Math.max(0, Math.min(current, count - 1));
        populate();
    }

    /** Views that arrive later (a fragment page's view) are shown or hidden like the others. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showIfCurrent(child);
    }

    /** A horizontal swipe of over a third of the width turns the page. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && Math.abs(ev.getX() - downX) > getWidth() / 3f) {
            setCurrentItem(current + (ev.getX() < downX ? 1 : -1));
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
