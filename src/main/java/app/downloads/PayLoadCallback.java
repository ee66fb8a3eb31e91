package app.downloads;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belvotec.webseries.R;

import java.util.ArrayList;
import java.util.List;

import app.media.Genre;
import app.media.Movie;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MoviesFragment's server replies: mode 0 a page of movies (getMoviesByFilter), mode 1 the genres
 * for the genre filter (getGenres). Raw, so that one class serves both calls' body types.
 */
public final class PayLoadCallback implements Callback {
    public final MoviesFragment fragment;
    public final int mode;

    public PayLoadCallback(MoviesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        MoviesFragment f = fragment;
        List<?> body = (List<?>) response.body();
        if (mode == 1) {
            if (response.isSuccessful() && body != null) {
                f.genres.clear();
                f.genres.add(allGenres(f.getResources().getString(R.string.movies_all_genres)));
                for (Object genre : body) {
                    f.genres.add((Genre) genre);
                }
                f.genresSpinner.setAdapter(titles(f, f.genres));
                f.genresLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        f.loadingLayout.setVisibility(View.GONE);
        f.loadMoreLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || body == null) {
            showError(f);
            return;
        }
        if (addPage(f.items, body, f.nat ? f.adsPosition : 0, f.settings.getString2("ADMIN_NATIVE_TYPE"))) {
            f.current_page++;
            f.isLastPage = true;
            f.adapter.notifyDataSetChanged();
        }
        boolean empty = f.items.size() <= 1;
        f.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        f.emptyListImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        f.errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        if (mode == 0) {
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.loadMoreLayout.setVisibility(View.GONE);
            showError(fragment);
        }
    }

    private static void showError(MoviesFragment f) {
        f.recyclerView.setVisibility(View.GONE);
        f.emptyListImage.setVisibility(View.GONE);
        f.errorLayout.setVisibility(View.VISIBLE);
    }

    /** The genre filter's first entry: all genres (id 0). */
    public static Genre allGenres(String title) {
        Genre genre = new Genre();
        genre.setId(0);
        genre.setTitle(title);
        return genre;
    }

    /** A spinner adapter of the genres' titles, in the list's order. */
    public static ArrayAdapter<String> titles(Fragment f, List<Genre> genres) {
        ArrayList<String> titles = new ArrayList<>();
        for (Genre genre : genres) {
            titles.add(genre.getTitle());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(f.getActivity(), R.layout.spinner_layout, R.id.textView, titles);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Adds a page of posters to a grid's items (item 0 the header), with a native ad row after every
     * interval posters (0: none), so ad rows land at interval + 1, 2 * (interval + 1) ... as the
     * grids' span lookups expect. False for an empty page.
     */
    public static boolean addPage(List<Movie> items, List<?> page, int interval, String nativeType) {
        for (Object movie : page) {
            items.add((Movie) movie);
            if (interval > 0 && items.size() % (interval + 1) == 0) {
                // PosterAdapter type 4 facebook, 5 admob; "BOTH" alternates, facebook first.
                boolean facebook = nativeType.equals("FACEBOOK") || nativeType.equals("BOTH") && items.size() / (interval + 1) % 2 == 1;
                Movie ad = new Movie();
                ad.sortOrder = facebook ? 4 : 5;
                items.add(ad);
            }
        }
        return !page.isEmpty();
    }
}
