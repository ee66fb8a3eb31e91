/*
 * Handles the server's integer reply to a my-list request for a channel, then restores the list
 * button. A status of 200 sets the icon to ic_close and any other status sets ic_check. Action 1
 * also shows a toast saying whether the channel was added or removed, while action 0 updates
 * silently.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.ChannelActivity;

import app.resources.ToastUtil;
import app.res.AppDrawables;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChannelCallback implements Callback<Integer> {
    public final ChannelActivity activity;
    public final int action;

    public ChannelCallback(ChannelActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<Integer> call, Response<Integer> response) {
        // Only actions 0 and 1 are handled, in responses as in failures. With any other action,
        // neither the icon nor the progress bar changes.
        switch (action) {
            case 0 -> {
                // A failed HTTP status or an empty body leaves the icon as it was, but the
                // progress bar is still hidden and the button re-enabled below.
                if (response.isSuccessful() && response.body() != null) {
                    int status = response.body();
                    if (status == 200) {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_close));
                    } else {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_check));

                    }
                }

                // These three steps undo the loading state: the icon becomes visible again and the
                // user can tap the button for the next request.
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
            }
            case 1 -> {
                if (response.isSuccessful() && response.body() != null) {
                    int status = response.body();
                    if (status == 200) {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_close));
                        ToastUtil.info(activity, Toast.LENGTH_SHORT, "This channel has been added to your list").show();
                    } else {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_check));
                        ToastUtil.warning(activity, Toast.LENGTH_SHORT, "This channel has been removed from your list").show();
                    }
                }

                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
            }
        }
    }

    @Override
    public final void onFailure(Call<Integer> call, Throwable t) {
        // A network failure only restores the button state; the icon keeps whatever it showed
        // before the request.
        switch (action) {
            case 0 -> {
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
            }
            case 1 -> {
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
            }
        }
    }
}
