package app.downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotec.webseries.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.HomeAdapter;
import app.media.Home;
import app.payment.ResponseHandler;
import retrofit2.Callback;
import storage.secure.EncryptedPrefs;

/**
 * The home feed tab: MovieService.getHomeData fills sections (ResponseHandler 16: header, slides,
 * channels, actors, one row per genre and native ad rows), which HomeAdapter shows; pull to refresh
 * or "try again" load it again.
 */
public class HomeFragment extends Fragment {
    public EncryptedPrefs prefs;
    public final ArrayList<Home> sections = new ArrayList<>();
    public HomeAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView contentView;
    public View progressBar;
    public View errorView;
    /** Native ad rows show for non-subscribers when the server turned them on. */
    public boolean adsEnabled;
    /** Genre rows between two ad rows (ADMIN_NATIVE_LINES), and those since the last one. */
    public Integer adInterval = 0;
    public Integer adCounter = 0;
    /** With ADMIN_NATIVE_TYPE "BOTH": 0 the next ad row is page 5, 1 page 6. */
    public int nativeAdToggle = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        prefs = new EncryptedPrefs(getActivity().getApplicationContext());
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout_home_fragment);
        contentView = view.findViewById(R.id.recycler_view_home_fragment);
        progressBar = view.findViewById(R.id.linear_layout_load_home_fragment);
        errorView = view.findViewById(R.id.linear_layout_page_error_home_fragment);
        adapter = new HomeAdapter(getActivity(), sections);
        contentView.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ParentRefreshListener(this));
        view.findViewById(R.id.button_try_again).setOnClickListener(v -> reload());
        try {
            adInterval = Integer.parseInt(prefs.getString2("ADMIN_NATIVE_LINES"));
        } catch (NumberFormatException e) {
            adInterval = 0;
        }
        boolean subscribed = prefs.getString2("SUBSCRIBED").equals("TRUE") || prefs.getString2("NEW_SUBSCRIBE_ENABLED").equals("TRUE");
        adsEnabled = adInterval > 0 && !subscribed && !prefs.getString2("ADMIN_NATIVE_TYPE").equals("FALSE");
        reload();
        return view;
    }

    /** Loads the feed again; the loading view shows only while there is nothing to show yet. */
    public void reload() {
        adCounter = 0;
        nativeAdToggle = 0;
        if (sections.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);
        }
        ApiClient.getClient().create(MovieService.class).getHomeData().enqueue((Callback) new ResponseHandler(this, 16));
    }
}
