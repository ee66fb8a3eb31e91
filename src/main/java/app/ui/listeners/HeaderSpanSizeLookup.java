package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridOwner owner;

    public HeaderSpanSizeLookup(GridOwner trendingAdapter) {
        this.owner = trendingAdapter;
    }

    // Every (headerInterval + 1)-th position spans the full row of 3
    @Override
    public final int getSpanSize(int position) {
        // With headerInterval 4, positions 0, 5 and 10 take all 3 spans, and every other position
        // takes 1.
        return position % (owner.host.headerInterval.intValue() + 1) == 0 || position == 0 ? 3 : 1;
    }
}
