/*
 * Span lookup for the wide top grid: an item whose position plus one is a multiple of adInterval
 * plus one spans 3 columns, and every other item spans 1. adInterval is read live from TopActivity
 * on each call.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotec.webseries.ui.activities.TopActivity;

public final class TopWideSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final TopActivity topActivity;

    public TopWideSpanSizeLookup(TopActivity topActivity) {
        super();
        this.topActivity = topActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // With adInterval 3, positions 3, 7 and 11 span 3 columns; position 0 always spans
        // 1.
        return (position + 1) % (topActivity.adInterval + 1) == 0 && position != 0 ? 3 : 1;
    }
}
