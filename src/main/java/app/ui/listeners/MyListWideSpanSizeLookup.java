/*
 * Grid span lookup for the wide my-list layout: an item whose position plus one is a multiple of
 * nativeAdInterval plus one spans 3 columns, and every other item spans 1. nativeAdInterval is
 * read from the activity on each call, so a change to it applies at the next layout pass.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotec.webseries.ui.activities.MyListActivity;

public final class MyListWideSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MyListActivity myListActivity;

    public MyListWideSpanSizeLookup(MyListActivity myListActivity) {
        super();
        this.myListActivity = myListActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // With nativeAdInterval 2, positions 2, 5 and 8 span 3 columns. Position 0 always spans 1.
        return (position + 1) % (myListActivity.nativeAdInterval + 1) == 0 && position != 0 ? 3 : 1;
    }
}
