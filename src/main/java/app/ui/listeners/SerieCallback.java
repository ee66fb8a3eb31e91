/*
 * Handles Retrofit replies for a SerieActivity, with mode choosing what the reply means. Modes 0
 * and 3 do nothing. Modes 1 and 2 read an Integer body and set the my-list icon; mode 2 also shows
 * a toast. Any other mode loads a season list into activity.seasonList and the season spinner.
 * After a reply or a failure, both my-list modes hide the progress bar, show the icon and make the
 * button clickable again, so the button does not stay disabled once the request ends.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.media.Season;
import app.resources.ToastUtil;
import app.res.AppDrawables;
import app.res.AppLayouts;
import app.res.ViewIds;
import com.belvotec.webseries.ui.activities.SerieActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Handles the my-list and season requests of a serie, depending on the mode
public final class SerieCallback implements Callback {
    public final int mode;
    public final SerieActivity activity;

    public SerieCallback(SerieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                break;
            case 1:
                // A body of 200 shows the close icon and any other integer shows the check icon.
                // An unsuccessful reply or a null body keeps the current icon.
                if (response.isSuccessful() && response.body() != null) {
                    if (((Integer) response.body()) == 200) {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_close));
                    } else {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_check));
                    }
                }
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
                break;
            case 2:
                if (response.isSuccessful() && response.body() != null) {
                    if (((Integer) response.body()) == 200) {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_close));
                        // The icon choice is the same as in mode 1. The toast reports the serie as
                        // added for 200 and as removed for any other value.
                        ToastUtil.success(activity, Toast.LENGTH_SHORT, "This tv serie has been added to your list").show();
                    } else {
                        activity.myListImage.setImageDrawable(activity.getResources().getDrawable(AppDrawables.ic_check));
                        ToastUtil.info(activity, Toast.LENGTH_SHORT, "This tv serie has been removed from your list").show();
                    }
                }
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
                break;
            case 3:
                break;
            default:
                // For example, a reply of three seasons gives a three-title names array, and
                // spinner position 2 picks seasonList.get(2).
                if (response.isSuccessful()) {
                    if (((List) response.body()).size() > 0) {
                        activity.seasonList.clear();

                        // Index i of the names array matches index i of activity.seasonList, because
                        // the list was cleared first. A spinner position therefore picks the
                        // season at the same index.
                        String[] _seasonsNames = new String[((List<Season>) response.body()).size()];
                        for (int i = 0; i < ((List<Season>) response.body()).size(); i++) {
                            _seasonsNames[i] = ((List<Season>) response.body()).get(i).getTitle();
                            activity.seasonList.add(((List<Season>) response.body()).get(i));
                        }
                        // Each title is shown in the textView of spinner_layout_season, and the
                        // open dropdown uses its own item layout.
                        ArrayAdapter<String> _seasonAdapter = new ArrayAdapter<>(activity, AppLayouts.spinner_layout_season, ViewIds.textView, _seasonsNames);
                        _seasonAdapter.setDropDownViewResource(AppLayouts.simple_spinner_dropdown_season_item);
                        activity.seasonSpinner.setAdapter(_seasonAdapter);
                        activity.seasonsLayout.setVisibility(View.VISIBLE);
                    } else {
                        // A successful empty reply hides the section. seasonList keeps its old
                        // entries because it is cleared only in the branch above.
                        activity.seasonsLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An unsuccessful reply shows the section with whatever adapter and seasonList
                    // it already had.
                    activity.seasonsLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Failure touches no data. The my-list modes restore the button as the reply path does, and
     * the season mode hides the seasons section.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                break;
            case 1:
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
                break;
            case 2:
                activity.myListProgressBar.setVisibility(View.GONE);
                activity.myListImage.setVisibility(View.VISIBLE);
                activity.myListButton.setClickable(true);
                break;
            case 3:
                break;
            default:
                activity.seasonsLayout.setVisibility(View.GONE);
                break;
        }
    }
}
