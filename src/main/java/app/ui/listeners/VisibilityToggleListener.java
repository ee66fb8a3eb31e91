/*
 * Click handler that shows the loading and empty layouts and hides the content layout. It acts on
 * whatever three views the caller passed in and looks nothing up.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class VisibilityToggleListener implements View.OnClickListener {

    /**
     * kind is stored, but every value, 0 to 3 or any other, runs the same three visibility
     * changes.
     */
    public final int kind;
    public final LinearLayout loadingLayout;
    public final LinearLayout contentLayout;
    public final RelativeLayout emptyLayout;

    public VisibilityToggleListener(LinearLayout loadingLayout, LinearLayout contentLayout, RelativeLayout emptyLayout, int kind) {
        this.kind = kind;
        this.loadingLayout = loadingLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // The order of the three calls does not matter, since each sets one view's
                // visibility. GONE removes contentLayout from layout instead of leaving a blank
                // space as INVISIBLE would.
                loadingLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                loadingLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                loadingLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
            default:
                loadingLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
