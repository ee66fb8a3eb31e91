package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup3 extends GridLayoutManager.SpanSizeLookup {
    public final MyListResponseCallback host;

    public GridSpanSizeLookup3(MyListResponseCallback host) {
        this.host = host;
    }

    @Override
    public final int getSpanSize(int i) {
        // Every (interval + 1)-th item except the first one takes the full row
        if ((i + 1) % (this.host.activity.nativeAdInterval + 1) != 0 || i == 0) {
            return 1;
        }
        // With interval 4, items 4, 9 and 14 return 3. With interval 0, every item except item 0
        // does.
        return 3;
    }
}
