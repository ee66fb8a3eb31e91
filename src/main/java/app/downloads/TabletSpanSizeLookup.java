/*
 * SeriesFragment span rule: positions divisible by adsInterval + 1 get span 6, all others 1;
 * adsInterval 6 gives 0, 7 and 14.
 */
package app.downloads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class TabletSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SeriesFragment fragment;

    public TabletSpanSizeLookup(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int pos) {
        return pos % (fragment.adsInterval + 1) == 0 ? 6
				: pos == 0 ? 6
				: 1;
    }
}
