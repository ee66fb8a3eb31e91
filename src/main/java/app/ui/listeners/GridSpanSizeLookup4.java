package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup4 extends GridLayoutManager.SpanSizeLookup {

    public final GridOwner owner;

    public GridSpanSizeLookup4(GridOwner owner) {
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        // Every (adInterval + 1)th position spans three columns. For example, with adInterval 4,
        // positions 4, 9 and 14 are full width. An adInterval of -1 divides by zero.
        return (position + 1) % (owner.host.adInterval + 1) == 0 && position != 0
                ? 3
                : 1;
    }
}
