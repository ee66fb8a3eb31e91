/*
 * Returns span size 3 for position 0 and span size 1 for every other position.
 */
package app.downloads;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanLookup3 extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanSize(int pos) {
        return pos == 0 ? 3 : 1;
    }
}
