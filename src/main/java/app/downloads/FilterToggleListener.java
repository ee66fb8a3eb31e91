/*
 * Toggles the SeriesFragment filter panel on a click; the uiState fixed at construction picks the
 * direction, with 0 opening the panel and any other value closing it.
 */
package app.downloads;

import android.view.View;

public final class FilterToggleListener implements View.OnClickListener {
    public final int uiState;
    public final SeriesFragment fragment;

    public FilterToggleListener(SeriesFragment fragment, int state) {
        this.uiState = state;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.uiState)
        {
            case 0:
                fragment.filtersLayout.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift
                // when the panel opens.
                fragment.filtersButton.setVisibility(View.INVISIBLE);
                return;
            default:
                fragment.filtersLayout.setVisibility(View.INVISIBLE);
                fragment.filtersButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
