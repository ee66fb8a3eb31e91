/*
 * Both ChannelsFragment views change together, so after a click the panel and its open button are
 * never visible at the same time. Because the state is fixed per instance, opening and closing
 * each take their own listener instance.
 */
package app.downloads;

import android.view.View;

/**
 * Filter panel toggle for ChannelsFragment. State 0 opens the panel and any other state closes
 * it.
 */
public final class SecondaryFilterToggleListener implements View.OnClickListener {
    public final int uiState;
    public final ChannelsFragment fragment;

    public SecondaryFilterToggleListener(ChannelsFragment fragment, int state) {
        this.uiState = state;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.uiState)
        {
            case 0:
                fragment.filtersLayout.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the button's space, so showing the panel doesn't shift the
                // layout.
                fragment.filtersButton.setVisibility(View.INVISIBLE);
                return;
            default:
                fragment.filtersLayout.setVisibility(View.INVISIBLE);
                fragment.filtersButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}
