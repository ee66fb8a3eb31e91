/*
 * Makes the first grid item span three columns and every other item span one.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    
    public GridSpanSizeLookup2() {
        super();
    }

    @Override
    public int getSpanSize(int s) {
        return (s == 0) ? 3 : 1;
    }
}
