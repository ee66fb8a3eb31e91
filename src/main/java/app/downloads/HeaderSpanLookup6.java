/*
 * Returns span size 6 for position 0 and span size 1 for every other position.
 */
package app.downloads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanLookup6 extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanSize(int pos) {
        return pos == 0 ? 6 : 1;
    }
}
