/*
 * Shows a paged, filterable grid of movies, fetched through MovieService by genre id, order key
 * and page number, with each reply handed to PayLoadCallback. onCreateView binds the views and
 * reads EncryptedPrefs to decide whether full-width rows are interleaved. It also wires the
 * spinners, swipe refresh, retry button and scroll listener. Every reset clears items, puts a
 * sortOrder-2 Movie back at position 0, zeroes the page counters and calls loadMovies. The first
 * load waits for setUserVisibleHint, and isLastPage is the gate that lets one scroll-triggered
 * load through at a time.
 */
package app.downloads;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.ui.mode.ClickHandler;
import app.home.PosterAdapter;
import app.media.Genre;
import app.media.Movie;
import app.res.AppLayouts;
import app.res.ArrayResources;
import app.res.BoolResources;
import app.res.ViewIds;
import storage.secure.EncryptedPrefs;

public class MoviesFragment extends Fragment {

    public PosterAdapter adapter;
    public int firstVisibleItem;
    public int visibleItemCount;
    public int totalItemCount;
    public Button tryAgainButton;
    public EncryptedPrefs settings;
    public View view;
    public RelativeLayout filtersButton;
    public CardView filtersLayout;
    public ImageView closeFiltersButton;
    public AppCompatSpinner ordersSpinner;
    public AppCompatSpinner genresSpinner;
    public RelativeLayout genresLayout;
    public RecyclerView recyclerView;
    public LinearLayout errorLayout;
    public LinearLayout loadingLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout loadMoreLayout;
    public ImageView emptyListImage;
    public GridLayoutManager layoutManager;
    /**
     * Indexed by the genre spinner's row id; row 0 is never looked up and stands for no genre
     * filter.
     */
    public final ArrayList<Genre> genres = new ArrayList<>();
    /**
     * The same list PosterAdapter draws from; after any reset its first element is the sortOrder-2
     * placeholder at position 0, which every span rule here makes full width.
     */
    public final ArrayList<Movie> items = new ArrayList<>();
    /**
     * True lets the next downward scroll that reaches the end call loadMovies; the scroll listener
     * sets it to false first, and every reset sets it back to true.
     */
    public boolean isLastPage = true;
    /**
     * Page number sent with each request; 0 also makes loadMovies show the full-screen loading
     * layout instead of the load-more footer.
     */
    public Integer current_page = 0;
    public Integer pageOffset = 0;
    /**
     * Filters sent to getMoviesByFilter; 0 (no genre) and "created" match row 0 of the genre and
     * order spinners.
     */
    public int movieGenre = 0;
    public String moviesMode = "created";
    /**
     * A spinner's first selection callback only clears its flag, so the selection it reports when
     * first laid out doesn't start a second load.
     */
    public boolean skipGenreSelection = true;
    public boolean skipOrderSelection = true;
    public boolean fragmentLoaded = false;
    /**
     * Position p gets a full-width row when p % (adsPosition + 1) is 0; this is read on every
     * layout pass.
     */
    public Integer adsPosition = 2;
    /**
     * Read only once, in onCreateView, to choose the span rule, so setting it later doesn't change
     * the grid.
     */
    public Boolean nat = Boolean.FALSE;
    public int adLoadCount = 0;

    /**
     * Starts one asynchronous request for the current filters and page, with PayLoadCallback given
     * type code 0; it needs the views bound in onCreateView.
     */
    public final void loadMovies() {
        if(current_page == 0) {
            loadingLayout.setVisibility(View.VISIBLE);
        }else {
            loadMoreLayout.setVisibility(View.VISIBLE);
        }

        // Stops the pull-to-refresh indicator as soon as the request starts; progress is shown by
        // the layout made visible above.
        swipeRefreshLayout.setRefreshing(false);

        MovieService movieService = ApiClient.getClient().create(MovieService.class);

        Log.d("TAG", "loadMovies: checkkkekekk " + movieGenre + "\n" + moviesMode + "\n" + current_page);
        movieService.getMoviesByFilter(movieGenre,moviesMode,current_page).enqueue(new PayLoadCallback(this, 0));

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        view = inflater.inflate( AppLayouts.fragment_movies, container, false );

        // Seeds position 0 with the placeholder before the adapter is built; the same three steps
        // recur in every reset below.
        Movie movie1 = new Movie();
        movie1.sortOrder = 2;
        items.add(movie1);

        settings = new EncryptedPrefs(getContext());
        // Decides the column count: 6 on tablets and 3 otherwise, used both for the grid and for
        // the ad interval.
        boolean isTablet = getResources().getBoolean(BoolResources.isTablet);

        // Any value other than "FALSE" turns nat on. The interval is lines times grid columns: 2
        // lines on a phone gives 2 * 3 = 6 items between full-width rows. Without a number in
        // ADMIN_NATIVE_LINES no ad rows show.
        if(!settings.getString2("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            nat =true;

            try {
                if(isTablet){
                    // Tablet example: 2 lines gives 12, so positions 0, 13 and 26 take the whole
                    // row.
                    adsPosition = Integer.parseInt(settings.getString2("ADMIN_NATIVE_LINES")) * 6;
                }else {
                    // A line count of 0 gives adsPosition 0, and since every position modulo 1 is
                    // 0, every item then spans the whole row.
                    adsPosition = Integer.parseInt(settings.getString2("ADMIN_NATIVE_LINES")) * 3;
                }
            } catch (NumberFormatException e) {
                nat = false;
            }

        }

        // Subscribers get no native ads
        boolean canBypassAds = settings.getString2("SUBSCRIBED").equals("TRUE") || settings.getString2("NEW_SUBSCRIBE_ENABLED").equals("TRUE");

        // Checked after the parse, so a subscription switches nat off whatever the ad settings
        // say.
        if(canBypassAds) {
            nat = false;
        }


        tryAgainButton = (Button) view.findViewById(ViewIds.button_try_again);
        emptyListImage = (ImageView) view.findViewById(ViewIds.image_view_empty_list);
        loadMoreLayout = (RelativeLayout) view.findViewById(ViewIds.relative_layout_load_more_movies_fragment);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(ViewIds.swipe_refresh_layout_movies_fragment);
        loadingLayout = (LinearLayout) view.findViewById(ViewIds.linear_layout_load_movies_fragment);
        errorLayout = (LinearLayout) view.findViewById(ViewIds.linear_layout_page_error_movies_fragment);
        recyclerView = (RecyclerView) view.findViewById(ViewIds.recycler_view_movies_fragment);
        filtersButton = (RelativeLayout) view.findViewById(ViewIds.relative_layout_movies_fragement_filtres_button);
        filtersLayout = (CardView) view.findViewById(ViewIds.card_view_movies_fragement_filtres_layout);
        closeFiltersButton = (ImageView) view.findViewById(ViewIds.image_view_movies_fragement_close_filtres);
        ordersSpinner = (AppCompatSpinner) view.findViewById(ViewIds.spinner_fragement_movies_orders_list);
        genresSpinner = (AppCompatSpinner) view.findViewById(ViewIds.spinner_fragement_movies_genre_list);
        genresLayout = (RelativeLayout) view.findViewById(ViewIds.relative_layout_frament_movies_genres);
        // The adapter shares the items list, so every change to items below is followed by
        // notifyDataSetChanged.
        adapter = new PosterAdapter(getActivity(), items);
        if(nat)
        {
            Log.v( "MYADS", "ENABLED" );
            if(isTablet)
            {
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 6, LinearLayoutManager.VERTICAL, false);
                Log.v( "MYADS", "tabletSize" );

                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // With adsPosition 6, positions 0, 7 and 14 span all 6 columns; position 0
                        // is always such a multiple, so it is always full width.
                        return position % (adsPosition + 1) == 0 ? 6 : position == 0 ? 6 : 1;

                    }
                });
            }else
            {
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Phone example: adsPosition 3 gives full-width rows at 0, 4 and 8.
                        return position % (adsPosition + 1) == 0 ? 3 : position == 0 ? 3 : 1;

                    }

                });
            }
        }else{
            if (isTablet) {
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 6, LinearLayoutManager.VERTICAL, false);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position == 0 ? 6 : 1;
                    }
                });
            } else {
                layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3, LinearLayoutManager.VERTICAL, false);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position == 0 ? 3 : 1;
                    }
                });
            }
        }

        // Lets RecyclerView skip resizing itself when the adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);

        // Rows come from orders_list in order, and the order listener maps row ids 0 to 5 to keys,
        // so the resource and the switch must stay aligned.
        String[] secondList = getResources().getStringArray(ArrayResources.orders_list);
        ArrayAdapter<String> adapterFilmsmode2 = new ArrayAdapter<String>(getActivity(), AppLayouts.spinner_layout, ViewIds.textView, secondList);
        adapterFilmsmode2.setDropDownViewResource(AppLayouts.simple_spinner_dropdown_item);
        ordersSpinner.setAdapter(adapterFilmsmode2);

        filtersButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                filtersLayout.setVisibility(View.VISIBLE);
                filtersButton.setVisibility(View.INVISIBLE);
            }
        });


        closeFiltersButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                filtersLayout.setVisibility(View.INVISIBLE);
                filtersButton.setVisibility(View.VISIBLE);
            }
        });

        genresSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(!skipGenreSelection) {
                    if (id == 0) {
                        movieGenre = 0;
                    } else {
                        // Row id indexes genres directly, so id 3 reads genres.get(3); genres
                        // needs an entry at every row index the spinner can report.
                        movieGenre = genres.get((int) id).getId();
                    }
                    // Reset before reloading: page 0, gate open, list cut to the placeholder and
                    // redrawn, so the previous filter's movies aren't shown while the new page
                    // loads.
                    pageOffset = 0;
                    current_page = 0;
                    isLastPage = true;
                    items.clear();
                    Movie movie1 = new Movie();
                    movie1.sortOrder = 2;
                    items.add(movie1);
                    adapter.notifyDataSetChanged();
                    loadMovies();
                }else{
                    skipGenreSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ordersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(!skipOrderSelection) {
                    // Ids outside 0 to 5 leave moviesMode unchanged, but the list still resets and
                    // reloads.
                    switch ((int) id) {
                        case 0:
                            moviesMode = "created";
                            break;
                        case 1:
                            moviesMode = "rating";
                            break;
                        case 2:
                            moviesMode = "imdb";
                            break;
                        case 3:
                            moviesMode = "title";
                            break;
                        case 4:
                            moviesMode = "year";
                            break;
                        case 5:
                            moviesMode = "views";
                            break;
                    }
                    pageOffset = 0;
                    current_page = 0;
                    isLastPage = true;
                    items.clear();
                    Movie movie1 = new Movie();
                    movie1.sortOrder = 2;
                    items.add(movie1);
                    adapter.notifyDataSetChanged();
                    loadMovies();
                }else{
                    skipOrderSelection = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Keeps the current genre and order and only restarts from page 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageOffset = 0;
                current_page = 0;
                isLastPage = true;
                items.clear();
                Movie movie1 = new Movie();
                movie1.sortOrder = 2;
                items.add(movie1);
                adapter.notifyDataSetChanged();
                loadMovies();
            }
        });
        tryAgainButton.setOnClickListener(new ClickHandler(this,10));


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, so scrolling up near the end never starts a load.
                if(dy > 0) { // check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (isLastPage) {
                        // End check: 12 visible children from position 40 with 52 items gives 52
                        // >= 52, so a load starts.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount) {

                            // Closed before the call so scroll events that arrive while the
                            // request is pending don't start a duplicate.
                            isLastPage = false;
                            loadMovies();
                        }
                    }
                }
            }
        });

        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !fragmentLoaded) {
            fragmentLoaded = true;
            // Resets paging without clearing items, so the placeholder added in onCreateView stays
            // at position 0.
            current_page = 0;
            isLastPage = true;

            //Get genres
            ApiClient.getClient().create(MovieService.class).getGenres().enqueue(new PayLoadCallback(this,1));

            loadMovies();
        }
    }
}
