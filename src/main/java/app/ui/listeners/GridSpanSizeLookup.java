package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridSpanHolder owner;

    public GridSpanSizeLookup(GridSpanHolder owner) {
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        // With gridInterval 4, positions 0, 5 and 10 take all 3 spans and the others take 1.
        return (position % (this.owner.activity.gridInterval + 1) == 0 || position == 0) ? 3 : 1;
    }
}
