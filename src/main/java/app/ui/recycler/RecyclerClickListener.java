/*
 * Reports taps on RecyclerView items to a PageClickListener by inspecting touches before the list
 * handles them. Each qualifying event goes to a GestureDetector built around a PagerTapListener,
 * and when onTouchEvent returns true the touched child's position goes to onItemClick.
 */
package app.ui.recycler;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.gesture.PageClickListener;
import app.ui.gesture.PagerTapListener;

public final class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

  /** The gesture detector. */
  public final GestureDetector gestureDetector;

  /** The listener. */
  public final PageClickListener listener;

  /**
   * Instantiates a new recycler click listener.
   *
   * @param context the context
   * @param listener the listener
   */
  public RecyclerClickListener(FragmentActivity context, final PageClickListener listener) {

    this.listener = listener;
    gestureDetector = new GestureDetector(context, new PagerTapListener(this, 1));
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

    PageClickListener listener = this.listener;
    View childView = rv.findChildViewUnder(e.getX(), e.getY());

    // Short-circuit order means the detector only sees events over a child while a listener is
    // set.
    if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {

      listener.onItemClick(rv.getChildPosition(childView));
    }

    // Returning false never claims the gesture, so scrolling and child clicks keep working.
    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
