package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AdRowSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MyListResponseCallback owner;

    public AdRowSpanSizeLookup(MyListResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        // Every (nativeAdInterval + 1)th position spans three columns. For example, with
        // nativeAdInterval 4, positions 4, 9 and 14 are full width. A nativeAdInterval of -1
        // divides by zero.
        return (position + 1) % (owner.activity.nativeAdInterval + 1) == 0 && position != 0
                ? 3
                : 1;
    }
}
