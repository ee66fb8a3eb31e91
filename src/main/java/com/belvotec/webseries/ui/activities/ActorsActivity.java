package com.belvotec.webseries.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.R;

import java.util.ArrayList;

import app.api.ApiClient;
import app.api.MovieService;
import app.home.ActorAdapter;
import app.media.Actor;
import app.payment.ResponseHandler;
import app.ui.listeners.ActorsFilterClickListener;
import app.ui.listeners.ActorsRefreshListener;
import app.ui.listeners.ActorsScrollListener;
import app.ui.listeners.SearchEditorActionListener;
import app.ui.mode.ClickHandler;
import retrofit2.Call;

/**
 * All actors in a grid, page by page (getActors -> ResponseHandler 2), with a name search
 * (three characters at least), pull to refresh and a retry button.
 */
public class ActorsActivity extends PagedListActivity {
    public int page;
    /** Reset with page by a new search, a refresh or a retry. */
    public int pageOffset;
    public boolean canLoadMore = true;
    public final ArrayList<Actor> actorList = new ArrayList<>();
    public ActorAdapter actorAdapter;
    public GridLayoutManager layoutManager;
    public int visibleCount;
    public int totalItems;
    public int firstVisibleItem;
    /** The name searched for; "null" lists every actor. */
    public String searchQuery = "null";
    public EditText searchEditText;
    public View clearSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actors);
        setTitle(R.string.content_actors);
        this.searchEditText = (EditText) findViewById(R.id.edit_text_actors_search);
        this.clearSearch = findViewById(R.id.image_view_actors_clear);
        findListViews();
        this.searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        findViewById(R.id.image_view_actors_search).setOnClickListener(new ActorsFilterClickListener(this, 1));
        this.clearSearch.setOnClickListener(new ActorsFilterClickListener(this, 0));
        this.actorAdapter = new ActorAdapter(this, actorList);
        this.layoutManager = new GridLayoutManager(this, 3);
        RecyclerView list = (RecyclerView) findViewById(R.id.recycler_view_list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(actorAdapter);
        list.addOnScrollListener(new ActorsScrollListener(this));
        this.swipeRefresh.setOnRefreshListener(new ActorsRefreshListener(this));
        findViewById(R.id.button_list_try_again).setOnClickListener(new ClickHandler(this, 1));
        loadActors();
    }

    /** Asks for the next page of actors matching searchQuery. */
    public void loadActors() {
        (page == 0 ? progressBar : loadMoreProgress).setVisibility(View.VISIBLE);
        ((Call) ApiClient.getClient().create(MovieService.class).getActors(page, searchQuery)).enqueue(new ResponseHandler(this, 2));
    }
}
