/*
 * Touch listener whose return value decides whether the event is consumed. Modes 2 and 3 consume
 * every touch; other modes consume only ACTION_MOVE and let downs, ups and other actions pass on.
 */
package app.payment.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ViewTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public ViewTouchListener(Object object, int mode) {
        this.mode = mode;
        this.target = object;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 2:
            case 3:
                return true;
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                break;
        }
        return false;
    }
}
