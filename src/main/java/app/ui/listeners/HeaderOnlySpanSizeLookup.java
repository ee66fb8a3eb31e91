/*
 * Makes only the first grid position span three columns, like a header, and every other position
 * span one.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderOnlySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return position == 0
                ? 3
                : 1;
    }
}
