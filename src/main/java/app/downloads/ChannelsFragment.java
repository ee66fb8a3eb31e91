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
import app.home.ChannelAdapter;
import app.media.Category;
import app.media.Channel;
import app.media.Country;
import app.ui.mode.ClickHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The TV tab: a paged grid of channels (getChannelsByFilter) filtered by country and category
 * (SpinnerItemSelectedListener 0 / 1), with refresh (FilterRefreshListener), the filter panel
 * (SecondaryFilterToggleListener) and retry (ClickHandler 12). Item 0 is always the header
 * (position 2).
 */
public class ChannelsFragment extends Fragment implements Callback<List<Channel>> {
    public View view;
    public ChannelAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View loadingLayout;
    public View loadMoreLayout;
    public View errorLayout;
    public View emptyImage;
    public View filtersLayout;
    public View filtersButton;
    public AppCompatSpinner countriesSpinner;
    public AppCompatSpinner categoriesSpinner;
    public final ArrayList<Channel> items = new ArrayList<>();
    /** Indexed like their spinners: entry 0 is "all". */
    public final ArrayList<Country> countries = new ArrayList<>();
    public final ArrayList<Category> categories = new ArrayList<>();
    public int selectedCountryId = 0;
    public int selectedCategoryId = 0;
    public int page = 0;
    public int pageOffset = 0;
    /** While true the scroll listener may ask for the next page. */
    public boolean canLoadMore = true;
    /** The spinners report their first selection too; these skip it. */
    public boolean skipCountryEvent = true;
    public boolean skipCategoryEvent = true;
    public boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_channels, container, false);
        Channel header = new Channel();
        header.position = 2;
        items.add(header);
        recyclerView = view.findViewById(R.id.recycler_view_channels_fragment);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout_channels_fragment);
        loadingLayout = view.findViewById(R.id.linear_layout_load_channels_fragment);
        loadMoreLayout = view.findViewById(R.id.relative_layout_load_more_channels_fragment);
        errorLayout = view.findViewById(R.id.linear_layout_page_error_channels_fragment);
        emptyImage = view.findViewById(R.id.image_view_empty_list);
        filtersLayout = view.findViewById(R.id.card_view_channels_fragment_filters_layout);
        filtersButton = view.findViewById(R.id.relative_layout_channels_fragment_filters_button);
        countriesSpinner = view.findViewById(R.id.spinner_channels_fragment_countries);
        categoriesSpinner = view.findViewById(R.id.spinner_channels_fragment_categories);

        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        adapter = new ChannelAdapter(items, getActivity(), false);
        layoutManager = new GridLayoutManager(getActivity().getApplicationContext(), isTablet ? 4 : 2, RecyclerView.VERTICAL, false);
        layoutManager.setSpanSizeLookup(isTablet ? new HeaderSpanSizeLookup() : new HalfSpanSizeLookup());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView list, int dx, int dy) {
                if (dy > 0 && canLoadMore && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    canLoadMore = false;
                    loadChannels();
                }
            }
        });
        countriesSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 0));
        categoriesSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, 1));
        filtersButton.setOnClickListener(new SecondaryFilterToggleListener(this, 0));
        view.findViewById(R.id.image_view_channels_fragment_close_filters).setOnClickListener(new SecondaryFilterToggleListener(this, 1));
        swipeRefreshLayout.setOnRefreshListener(new FilterRefreshListener(this));
        view.findViewById(R.id.button_try_again).setOnClickListener(new ClickHandler(this, 12));
        return view;
    }

    /** The filters and the first page load the first time the tab shows. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !loaded && view != null) {
            loaded = true;
            MovieService service = ApiClient.getClient().create(MovieService.class);
            service.getCountries().enqueue(new FilterCallback<>(countries, new Country(), countriesSpinner, R.string.channels_all_countries));
            service.getCategories().enqueue(new FilterCallback<>(categories, new Category(), categoriesSpinner, R.string.channels_all_categories));
            loadChannels();
        }
    }

    /** Asks for page with the chosen country and category; page 0 shows the full loading view. */
    public final void loadChannels() {
        (page == 0 ? loadingLayout : loadMoreLayout).setVisibility(View.VISIBLE);
        swipeRefreshLayout.setRefreshing(false);
        ApiClient.getClient().create(MovieService.class).getChannelsByFilter(selectedCategoryId, selectedCountryId, page).enqueue(this);
    }

    @Override
    public void onResponse(@NonNull Call<List<Channel>> call, @NonNull Response<List<Channel>> response) {
        loadingLayout.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, null);
            return;
        }
        if (!response.body().isEmpty()) {
            items.addAll(response.body());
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
    public void onFailure(@NonNull Call<List<Channel>> call, Throwable t) {
        loadingLayout.setVisibility(View.GONE);
        loadMoreLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /** Fills a filter list and its spinner: first "all" (a blank entry), then the server's. */
    private final class FilterCallback<T> implements Callback<List<T>> {
        private final List<T> list;
        private final T all;
        private final AppCompatSpinner spinner;
        private final int allTitle;

        FilterCallback(List<T> list, T all, AppCompatSpinner spinner, int allTitle) {
            this.list = list;
            this.all = all;
            this.spinner = spinner;
            this.allTitle = allTitle;
        }

        @Override
        public void onResponse(@NonNull Call<List<T>> call, @NonNull Response<List<T>> response) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            list.clear();
            list.add(all);
            list.addAll(response.body());
            ArrayList<String> titles = new ArrayList<>();
            titles.add(getResources().getString(allTitle));
            for (T item : response.body()) {
                titles.add(item instanceof Country ? ((Country) item).getTitle() : ((Category) item).getTitle());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, R.id.textView, titles);
            adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        @Override
        public void onFailure(@NonNull Call<List<T>> call, @NonNull Throwable t) {
        }
    }
}
