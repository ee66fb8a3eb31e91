/*
 * SeriesFragment span rule: positions divisible by adsInterval + 1 get span 3, all others 1;
 * adsInterval 3 gives 0, 4 and 8.
 */
package app.downloads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PhoneSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SeriesFragment fragment;

    public PhoneSpanSizeLookup(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int pos) {
        return pos % (fragment.adsInterval + 1) == 0 ? 3
				: pos == 0 ? 3
				: 1;
    }
}
