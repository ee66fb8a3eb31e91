/*
 * Single-method callback through which a MotionEvent is handed to whatever implements it.
 */
package app.resources;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}
