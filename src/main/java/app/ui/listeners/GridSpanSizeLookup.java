package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MyListResponseCallback owner;

    public GridSpanSizeLookup(MyListResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        // With nativeAdInterval 4, positions 0, 5 and 10 take all 3 spans and the others take 1.
        return (position % (this.owner.activity.nativeAdInterval + 1) == 0 || position == 0) ? 3 : 1;
    }
}
