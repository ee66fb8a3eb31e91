// Stand-in for AndroidX SwipeRefreshLayout: holds one scrolling child; pulling down while the child is at its top starts a refresh.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY = -1;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows or clears the refreshing state; the listener is not called (as with the real one). */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** A downward pull of a quarter of this view's height, begun with the child at its top, refreshes. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) downY = child != null && child.canScrollVertically(-1) ? -1 : ev.getY();
        if (action == MotionEvent.ACTION_UP && downY >= 0 && ev.getY() - downY > getHeight() / 4f && isEnabled() && !refreshing) {
            refreshing = true;
            if (listener != null) listener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
