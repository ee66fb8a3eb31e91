// Stand-in for AndroidX RecyclerView: a scrolling LinearLayout that creates and binds one holder per adapter item
// (reusing holders of the same view type on each change) and lays them out as its LayoutManager says: a list or rows of spans.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Every change lays the whole list out again, binding each item. */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(recyclerViews)) rv.layoutItems();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;
        /** The item view's layout params as its adapter first made them (grid cells get copies). */
        ViewGroup.LayoutParams ownParams;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The item position this holder was last bound to, NO_POSITION once it is out of the list. */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** The number of items whose views are at least partly inside the list's visible area. */
        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.visibleItems()[1];
        }

        public int getItemCount() {
            Adapter<?> a = recyclerView == null ? null : recyclerView.adapter;
            return a == null ? 0 : a.getItemCount();
        }

        int orientation() {
            return VERTICAL;
        }

        int spanCount() {
            return 1;
        }

        int spanSize(int position) {
            return 1;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private Adapter adapter;
    private LayoutManager layout;
    private ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener touchTarget;
    private boolean building;
    private int pendingScrollPosition = NO_POSITION;
    private float lastTouch;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerViews.remove(this);
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) adapter.recyclerViews.add(this);
        layoutItems();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) this.layout.recyclerView = null;
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        layoutItems();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /** Nothing to do: the list is laid out whole on every change. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** Creates (or reuses, by view type) and binds a holder for every item, and puts their views in place. */
    @SuppressWarnings("unchecked")
    void layoutItems() {
        if (building) return;
        building = true;
        try {
            boolean vertical = layout == null || layout.orientation() == VERTICAL;
            int spans = layout == null ? 1 : layout.spanCount();
            setOrientation(vertical ? VERTICAL : HORIZONTAL);
            removeAllViews();
            ArrayList<ViewHolder> old = holders;
            holders = new ArrayList<>();
            int count = adapter == null ? 0 : adapter.getItemCount();
            LinearLayout row = null;
            int used = 0;
            for (int i = 0; i < count; i++) {
                int type = adapter.getItemViewType(i);
                ViewHolder h = null;
                for (int j = 0; j < old.size() && h == null; j++) {
                    if (old.get(j).viewType == type) h = old.remove(j);
                }
                if (h == null) {
                    h = adapter.onCreateViewHolder(this, type);
                    h.viewType = type;
                }
                h.position = i;
                holders.add(h);
                if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
                adapter.onBindViewHolder(h, i);
                if (h.ownParams == null) {
                    h.ownParams = h.itemView.getLayoutParams() != null ? h.itemView.getLayoutParams() : generateDefaultLayoutParams();
                }
                if (spans <= 1) {
                    addView(h.itemView, h.ownParams);
                    continue;
                }
                int span = Math.max(1, Math.min(spans, layout.spanSize(i)));
                if (row == null || used + span > spans) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(vertical ? HORIZONTAL : VERTICAL);
                    row.setWeightSum(spans);
                    addView(row, vertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                    used = 0;
                }
                // A cell takes span shares of the row; the item's own params stay as they were for a later list layout.
                LinearLayout.LayoutParams lp = h.ownParams instanceof MarginLayoutParams
                        ? new LinearLayout.LayoutParams((MarginLayoutParams) h.ownParams) : new LinearLayout.LayoutParams(h.ownParams);
                if (vertical) lp.width = 0;
                else lp.height = 0;
                lp.weight = span;
                row.addView(h.itemView, lp);
                used += span;
            }
            for (ViewHolder h : old) h.position = NO_POSITION;
        } finally {
            building = false;
        }
        dispatchScrolled(0, 0);
    }

    private boolean vertical() {
        return getOrientation() == VERTICAL;
    }

    /** The item views' own children of this view (a grid row holds several). */
    private View slot(ViewHolder h) {
        return h.itemView.getParent() == this || !(h.itemView.getParent() instanceof View) ? h.itemView : (View) h.itemView.getParent();
    }

    /** {first visible item position, number of visible items}; all items count while nothing is laid out. */
    int[] visibleItems() {
        int size = vertical() ? getHeight() : getWidth();
        int from = vertical() ? getScrollY() : getScrollX();
        int first = NO_POSITION, n = 0;
        for (ViewHolder h : holders) {
            View s = slot(h);
            int start = vertical() ? s.getTop() : s.getLeft(), end = vertical() ? s.getBottom() : s.getRight();
            // An item of no length at the edge of the visible area is laid out there too.
            if (size == 0 || (start == end ? start >= from && start <= from + size : end > from && start < from + size)) {
                if (first == NO_POSITION) first = h.position;
                n++;
            }
        }
        return new int[]{first, n};
    }

    private int contentLength() {
        int n = getChildCount();
        if (n == 0) return 0;
        View last = getChildAt(n - 1);
        return vertical() ? last.getBottom() + getPaddingBottom() : last.getRight() + getPaddingRight();
    }

    /** Measures the items at their full length along the list, then takes only the room it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(vertical() ? widthMeasureSpec : free, vertical() ? free : heightMeasureSpec);
        setMeasuredDimension(vertical() ? getMeasuredWidth() : resolveSize(getMeasuredWidth(), widthMeasureSpec),
                vertical() ? resolveSize(getMeasuredHeight(), heightMeasureSpec) : getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScrollPosition != NO_POSITION) scrollToPosition(pendingScrollPosition);
    }

    /** Brings the item to the start of the visible area (as far as the list can scroll). */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        if (position < 0 || position >= holders.size() || getHeight() == 0) return;
        pendingScrollPosition = NO_POSITION;
        View s = slot(holders.get(position));
        scrollBy(vertical() ? 0 : s.getLeft() - getScrollX(), vertical() ? s.getTop() - getScrollY() : 0);
    }

    /** Scrolls within the content and tells the scroll listeners how far it went. */
    @Override
    public void scrollBy(int x, int y) {
        int max = Math.max(0, contentLength() - (vertical() ? getHeight() : getWidth()));
        int dx = vertical() ? 0 : Math.max(0, Math.min(max, getScrollX() + x)) - getScrollX();
        int dy = vertical() ? Math.max(0, Math.min(max, getScrollY() + y)) - getScrollY() : 0;
        if (dx == 0 && dy == 0) return;
        super.scrollBy(dx, dy);
        dispatchScrolled(dx, dy);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, dx, dy);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentLength() : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentLength();
    }

    /** The item view under the point (in this view's coordinates), or null. */
    public View findChildViewUnder(float x, float y) {
        for (ViewHolder h : holders) {
            View v = h.itemView, s = slot(h);
            int left = v.getLeft() + (s == v ? 0 : s.getLeft()) - getScrollX(), top = v.getTop() + (s == v ? 0 : s.getTop()) - getScrollY();
            if (x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight()) return v;
        }
        return null;
    }

    /** The adapter position of an item view, or NO_POSITION. */
    public int getChildPosition(View child) {
        for (ViewHolder h : holders) {
            if (h.itemView == child) return h.position;
        }
        return NO_POSITION;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** Item touch listeners see each gesture first; a drag along the list scrolls it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener l : new ArrayList<>(touchListeners)) {
            if (l.onInterceptTouchEvent(this, e)) {
                touchTarget = l;
                return true;
            }
        }
        float pos = vertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastTouch = pos;
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(pos - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (touchTarget != null) {
            touchTarget.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchTarget = null;
            return true;
        }
        float pos = vertical() ? e.getY() : e.getX();
        if (action == MotionEvent.ACTION_MOVE) {
            int d = Math.round(lastTouch - pos);
            scrollBy(vertical() ? 0 : d, vertical() ? d : 0);
        }
        lastTouch = pos;
        return true;
    }
}
