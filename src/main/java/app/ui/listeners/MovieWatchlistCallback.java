/*
 * Handles the server reply for the watchlist button on MovieActivity. Action 0 is a status check
 * that only sets the icon, while action 2 is a toggle that also shows a toast saying whether the
 * movie was added or removed. For both actions, on success or failure, the progress bar is hidden,
 * the icon shown and the button made clickable again. Any other action value leaves the screen
 * untouched.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.belvotec.webseries.ui.activities.MovieActivity;

import app.res.AppDrawables;
import app.resources.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MovieWatchlistCallback implements Callback {

    public final int action;
    public final MovieActivity activity;

    public MovieWatchlistCallback(MovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (action) {
            case 0:
                // The cast unboxes the body, which must hold an Integer status code.
                if (response.isSuccessful() && response.body() != null) {
                    // A body of 200 means the movie is in the list, shown with the close icon; any
                    // other value shows the check icon. An empty body changes neither.
                    if ((int) response.body() == 200) {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_close));
                    } else {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_check));
                    }
                }

                // These steps run even when the response failed or had no body, so the button is
                // re-enabled after every reply for this action.
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);

                break;

            case 2:
                if (response.isSuccessful() && response.body() != null) {
                    // Same code test as the status check, but each branch also shows a toast: a
                    // positive one when the movie was added, a negative one when it was removed.
                    if ((int) response.body() == 200) {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_close));
                        ToastUtil.makePositive(activity, Toast.LENGTH_SHORT, "This movie has been added to your list").show();
                    } else {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_check));
                        ToastUtil.makeNegative(activity, Toast.LENGTH_SHORT, "This movie has been removed from your list").show();
                    }
                }

                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);

                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A network failure changes neither the icon nor the list; it only returns the progress
        // bar, icon and button to their idle state.
        switch (action) {
            case 0:
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);

                break;

            case 2:
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);

                break;
        }
    }

}
