package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belvotec.webseries.ui.activities.MyListActivity;

public final class MyListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final MyListActivity myListActivity;

    public MyListSpanSizeLookup(MyListActivity myListActivity) {
        super();
        this.myListActivity = myListActivity;
    }

    @Override
    public int getSpanSize(int position) {
        // With nativeAdInterval 4, positions 4, 9 and 14 span 6 columns and the rest span 1.
        // Position 0 always spans 1, and nativeAdInterval must not be -1.
        return (position + 1) % (myListActivity.nativeAdInterval + 1) == 0 && position != 0 ? 6 : 1;
    }
}
