/*
 * Applies a SeriesFragment spinner choice to a filter field and restarts paging; the type fixed at
 * construction decides whether the row id sets genreId or orderKey. Each type has its own skip
 * flag in the fragment, so the first callback from each spinner only clears that flag and loads
 * nothing. After a real choice the fragment returns to page 0 with canLoadMore true and items cut
 * to a sortOrder-2 placeholder, which is redrawn before loadMovies sends the request.
 */
package app.downloads;

import android.view.View;
import android.widget.AdapterView;

import app.media.Movie;

/**
 * Spinner callback for SeriesFragment. selectionType 0 handles the genre spinner and any
 * other value handles the order spinner.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int selectionType;
    public final SeriesFragment fragment;

    public SpinnerSelectionListener(SeriesFragment fragment, int selectionType) {
        this.selectionType = selectionType;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position argument, drives both branches; it is cast once here for
        // the order switch.
        int pos = (int)id;
        switch (this.selectionType)
        {
            case 0:
                if(!fragment.skipGenreSelection) {
                    if (id == 0) {
                        fragment.genreId = 0;
                    } else {
                        // Row id indexes genres, so id 2 reads genres.get(2); id 0 is never looked
                        // up and means no genre filter.
                        fragment.genreId = fragment.genres.get((int) id).getId();
                    }
                    fragment.pageOffset = 0;
                    fragment.page = 0;
                    fragment.canLoadMore = true;
                    fragment.items.clear();
                    Movie movie1 = new Movie();
                    movie1.sortOrder = 2;
                    fragment.items.add(movie1);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.loadMovies();
                }else{
                    fragment.skipGenreSelection = false;
                }
                return;
            default:
                if(!fragment.skipOrderSelection) {
                    // Ids 0 to 5 map to the keys below; any other id leaves orderKey unchanged and
                    // still reloads.
                    switch (pos) {
                        case 0:
                            fragment.orderKey = "created";
                            break;
                        case 1:
                            fragment.orderKey = "rating";
                            break;
                        case 2:
                            fragment.orderKey = "imdb";
                            break;
                        case 3:
                            fragment.orderKey = "title";
                            break;
                        case 4:
                            fragment.orderKey = "year";
                            break;
                        case 5:
                            fragment.orderKey = "views";
                            break;
                    }
                    fragment.pageOffset = 0;
                    fragment.page = 0;
                    fragment.canLoadMore = true;
                    fragment.items.clear();
                    Movie movie1 = new Movie();
                    movie1.sortOrder = 2;
                    fragment.items.add(movie1);
                    // Redrawn before loading, so the old filter's items disappear at once.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.loadMovies();
                }else{
                    fragment.skipOrderSelection = false;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {
    }
}
