package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MyListResponseCallback owner;

    public HeaderSpanSizeLookup(MyListResponseCallback owner) {
        this.owner = owner;
    }

    // Every (nativeAdInterval + 1)-th position spans the full row of 3
    @Override
    public final int getSpanSize(int position) {
        // With nativeAdInterval 4, positions 0, 5 and 10 take all 3 spans, and every other position
        // takes 1.
        return position % (owner.activity.nativeAdInterval + 1) == 0 || position == 0 ? 3 : 1;
    }
}
