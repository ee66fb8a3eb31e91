/*
 * Editor-action handler shared by two screens and chosen by mode. Mode 0 treats the activity as
 * ActorsActivity; for text longer than two characters it resets paging, empties the actor list and
 * loads actors for the trimmed query. Any other mode treats it as HomeActivity; for any non-empty
 * text it opens SearchActivity with the text as the query extra, then hides the search bar and
 * clears the field. It returns false in every case.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotec.webseries.ui.activities.ActorsActivity;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.SearchActivity;

import app.res.AnimResources;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;

    public final AppCompatActivity activity;

    public SearchEditorActionListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (mode) {
            case 0:
                {
                    // The cast requires mode 0 to be paired with an ActorsActivity; any other type
                    // throws ClassCastException.
                    ActorsActivity actorActivity = (ActorsActivity) activity;
                    int length = actorActivity.searchEditText.getText().length();
                    // Length is measured on the untrimmed text, so three spaces pass this check
                    // and give an empty searchQuery.
                    if (length > 2) {
                        // Offset, page and canLoadMore are reset before loadActors, so loading
                        // starts again from the first page.
                        actorActivity.pageOffset = 0;
                        actorActivity.page = 0;
                        actorActivity.canLoadMore = true;
                        actorActivity.actorList.clear();
                        // Clearing and notifying before the load keeps old results from showing
                        // while the new query runs.
                        actorActivity.actorAdapter.notifyDataSetChanged();
                        actorActivity.searchQuery = actorActivity.searchEditText.getText().toString().trim();

                        Log.d("check1", "initAction: item: " + actorActivity.pageOffset + "\npage: " + actorActivity.page);
                        actorActivity.loadActors();
                        actorActivity.progressBar.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            default:
                {
                    HomeActivity homeActivity = (HomeActivity) activity;
                    int len = homeActivity.searchEditText.getText().length();
                    if (len > 0) {
                        Intent intent = new Intent(activity, SearchActivity.class);
                        // Sent untrimmed, unlike the actor search query.
                        intent.putExtra("query", homeActivity.searchEditText.getText().toString());
                        homeActivity.startActivity(intent);
                        homeActivity.overridePendingTransition(AnimResources.enter, AnimResources.exit);
                        homeActivity.searchLayout.setVisibility(View.GONE);
                        // Cleared only after the extra was read from this same field.
                        homeActivity.searchEditText.setText("");
                    }
                    break;
                }
        }
        // Returning false leaves the event unconsumed, so the editor's default action still runs.
        return false;
    }
}
