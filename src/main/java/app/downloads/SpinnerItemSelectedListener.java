/*
 * Handles selection changes in the ChannelsFragment spinners: mode 0 is countries, any other mode
 * is categories. A selection stores the chosen id, where row 0 means id 0. It then resets paging,
 * cuts the item list down to one header Channel, and reloads channels. While the matching skip
 * flag is set, that event is swallowed instead and the flag is cleared.
 */
package app.downloads;

import android.view.View;
import android.widget.AdapterView;

import app.media.Category;
import app.media.Channel;
import app.media.Country;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final ChannelsFragment owner;

    public SpinnerItemSelectedListener(ChannelsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // The first selection event after setup is skipped once per spinner
        if (0 == mode) {
            if (!owner.skipCountryEvent) {
                if (j == 0) {
                    owner.selectedCountryId = 0;
                } else {
                    owner.selectedCountryId =  ((Country) owner.countries.get((int) j)).getId();
                }
                owner.page = 0;
                owner.pageOffset = 0;
                owner.canLoadMore = true;
                owner.items.clear();
                Channel channel = new Channel();
                channel.position = 2;
                owner.items.add(channel);
                owner.adapter.notifyDataSetChanged();
                owner.loadChannels();
            } else {
                // Clearing the flag lets the next country selection through.
                owner.skipCountryEvent = false;
            }
        } else if (!owner.skipCategoryEvent) {
            if (j == 0) {
                owner.selectedCategoryId = 0;
            } else {
                owner.selectedCategoryId = ((Category) owner.categories.get((int) j)).getId();
            }
            owner.page = 0;
            owner.pageOffset = 0;
            owner.canLoadMore = true;
            owner.items.clear();
            Channel channel2 = new Channel();
            channel2.position = 2;
            owner.items.add(channel2);
            owner.adapter.notifyDataSetChanged();
            owner.loadChannels();
        } else {
            // Clearing the flag lets the next category selection through.
            owner.skipCategoryEvent = false;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
