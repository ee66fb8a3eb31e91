package app.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.PosterAdapter;
import app.media.Genre;
import app.media.Movie;
import app.ui.mode.ClickHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.secure.EncryptedPrefs;

/**
 * The Series tab: a paged grid of series (getSeriesByFilter) with genre and order filters, the
 * layout and flow of MoviesFragment through its own listeners (SpinnerSelectionListener,
 * PaginationScrollListener, RefreshListener, FilterToggleListener, ClickHandler 11). Item 0 is
 * always the header (sortOrder 2).
 */
public class SeriesFragment extends Fragment implements Callback<List<Movie>> {
    public View view;
    public EncryptedPrefs prefs;
    public PosterAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View loadingLayout;
    public View loadMoreLayout;
    public View errorLayout;
    public View emptyImage;
    public View genresLayout;
    public View filtersLayout;
    public View filtersButton;
    public AppCompatSpinner genresSpinner;
    public final ArrayList<Movie> items = new ArrayList<>();
    /** Indexed like the genre spinner: entry 0 is "all genres". */
    public final ArrayList<Genre> genres = new ArrayList<>();
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    /** Posters between two full-width ad rows; 0 shows no ads. */
    public int adsInterval;
    public int genreId = 0;
    public String orderKey = "created";
    public int page = 0;
    public int pageOffset = 0;
    /** While true the scroll listener may ask for the next page. */
    public boolean canLoadMore = true;
    /** The spinners report their first selection too; these skip it. */
    public boolean skipGenreSelection = true;
    public boolean skipOrderSelection = true;
    public boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_movies, container, false);
        Movie header = new Movie();
        header.sortOrder = 2;
        items.add(header);
        prefs = new EncryptedPrefs(getActivity().getApplicationContext());
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        boolean subscribed = prefs.getString2("SUBSCRIBED").equals("TRUE") || prefs.getString2("NEW_SUBSCRIBE_ENABLED").equals("TRUE");
        String nativeType = prefs.getString2("ADMIN_NATIVE_TYPE");
        if (!subscribed && (nativeType.equals("FACEBOOK") || nativeType.equals("ADMOB") || nativeType.equals("BOTH"))) {
            try {
                adsInterval = Integer.parseInt(prefs.getString2("ADMIN_NATIVE_LINES")) * (isTablet ? 6 : 3);
            } catch (NumberFormatException e) {
                adsInterval = 0;
            }
        }
        recyclerView = view.findViewById(R.id.recycler_view_movies_fragment);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_movies_fragment);
        loadingLayout = view.findViewById(R.id.linear_layout_load_movies_fragment);
        loadMoreLayout = view.findViewById(R.id.relative_layout_load_more_movies_fragment);
        errorLayout = view.findViewById(R.id.linear_layout_page_error_movies_fragment);
        emptyImage = view.findViewById(R.id.image_view_empty_list);
        genresLayout = view.findViewById(R.id.relative_layout_frament_movies_genres);
        filtersLayout = view.findViewById(R.id.card_view_movies_fragement_filtres_layout);
        filtersButton = view.findViewById(R.id.relative_layout_movies_fragement_filtres_button);
        genresSpinner = view.findViewById(R.id.spinner_fragement_movies_genre_list);
        AppCompatSpinner ordersSpinner = view.findViewById(R.id.spinner_fragement_movies_orders_list);

        adapter = new PosterAdapter(getActivity(), items);
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), isTablet ? 6 : 3, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(adsInterval > 0
                ? isTablet ? new TabletSpanSizeLookup(this) : new PhoneSpanSizeLookup(this)
                : isTablet ? new HeaderSpanLookup6() : new HeaderSpanLookup3());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new PaginationScrollListener(this));

        ArrayAdapter<String> orders = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, R.id.textView, getResources().getStringArray(R.array.orders_list));
        orders.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        ordersSpinner.setAdapter(orders);
        genresSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        ordersSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        filtersButton.setOnClickListener(new FilterToggleListener(this, 0));
        view.findViewById(R.id.image_view_movies_fragement_close_filtres).setOnClickListener(new FilterToggleListener(this, 1));
        swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        view.findViewById(R.id.button_try_again).setOnClickListener(new ClickHandler(this, 11));
        return view;
    }

    /** The genres and the first page load the first time the tab shows. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && view != null) {
            loaded = true;
            ApiClient.getClient().create(MovieService.class).getGenres().enqueue(new Callback<List<Genre>>() {
                @Override
                public void onResponse(@NonNull Call<List<Genre>> call, @NonNull Response<List<Genre>> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        genres.clear();
                        genres.add(PayLoadCallback.allGenres(getResources().getString(R.string.movies_all_genres)));
                        genres.addAll(response.body());
                        genresSpinner.setAdapter(PayLoadCallback.titles(SeriesFragment.this, genres));
                        genresLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<Genre>> call, @NonNull Throwable t) {
                }
            });
            loadMovies();
        }
    }

    /** Asks for page with the chosen genre and order; page 0 shows the full loading view. */
    public final void loadMovies() {
        (page == 0 ? loadingLayout : loadMoreLayout).setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        ApiClient.getClient().create(MovieService.class).getSeriesByFilter(genreId, orderKey, page).enqueue(this);
    }

    @Override
    public void onResponse(@NonNull Call<List<Movie>> call, @NonNull Response<List<Movie>> response) {
        loadingLayout.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        if (PayLoadCallback.addPage(items, response.body(), adsInterval, prefs.getString2("ADMIN_NATIVE_TYPE"))) {
            page++;
            canLoadMore = true;
            adapter.notifyDataSetChanged();
        }
        boolean empty = items.size() <= 1;
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(@NonNull Call<List<Movie>> call, Throwable t) {
        loadingLayout.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
