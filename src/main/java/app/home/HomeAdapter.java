/*
 * Builds the home feed, in which each Home item becomes one row chosen by getItemViewType: a
 * slider, a horizontal list of channels, actors or a genre's posters, an ad row, or an empty row.
 * Each bind of a nested list creates a fresh LinearLayoutManager and child adapter
 * (ChannelAdapter, ActorAdapter, PosterAdapter, SlidePagerAdapter) and stores them in fields, so
 * those fields point at whichever row was bound last. The more buttons on the channel and actor
 * rows hand off to NavigationClickListener with modes 0 and 1.
 */
package app.home;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import app.media.Home;
import app.res.AppLayouts;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public List items = new ArrayList();
    /**
     * Holds the slide count of the last bound slider row; stays 0 until one binds.
     */
    public int slideCount = 0;
    public SlidePagerAdapter slidePagerAdapter;

    /**
     * Each manager and adapter field below is replaced on every bind of its row type, not reused.
     */
    public ChannelAdapter channelAdapter;
    public LinearLayoutManager channelLayoutManager;

    public ActorAdapter actorAdapter;
    public LinearLayoutManager actorLayoutManager;

    public PosterAdapter genreAdapter;
    public LinearLayoutManager genreLayoutManager;

    /**
     * Keeps the list passed in, replacing the empty default list.
     */
    public HomeAdapter(FragmentActivity activity, ArrayList feedItems) {
        this.items = feedItems;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cases must match the numbers that getItemViewType returns. Type 0 is a row that none
        // of the checks matched; type 7 (upcomings) has no row of its own and shows empty too.
        switch (viewType) {
            case 0:
            case 7: {
                View view = inflater.inflate(AppLayouts.item_empty, parent, false);
                viewHolder = new EmptyViewHolder(view);
                break;
            }
            case 1: {
                View view = inflater
                        .inflate(AppLayouts.item_slides, parent, false);
                // SliderViewHolder and both ad holders receive this adapter.
                viewHolder = new SliderViewHolder(this, view);
                break;
            }
            case 2: {
                View view = inflater
                        .inflate(AppLayouts.item_channels, parent, false);
                viewHolder = new ChannelViewHolder(view);
                break;
            }
            case 3: {

                View view = inflater
                        .inflate(AppLayouts.item_actors, parent, false);
                viewHolder = new ActorsRowViewHolder(view);
                break;
            }
            case 4: {
                View view = inflater
                        .inflate(AppLayouts.item_genres, parent, false);
                viewHolder = new GenreViewHolder(view);
                break;
            }
            case 5: {
                View view = inflater
                        .inflate(AppLayouts.item_facebook_ads, parent, false);
                viewHolder = new FacebookAdViewHolder(this, view);
                break;
            }
            case 6: {
                View view = inflater
                        .inflate(AppLayouts.item_admob_native_ads, parent, false);
                viewHolder = new NativeAdViewHolder(this, view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Types 0, 5 and 7 need no binding; type 6 asks for a fresh native ad on every bind.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: {
                bindSlideViewHolder((SliderViewHolder) holder, position);
                break;
            }
            case 3: {
                bindActorsViewHolder((ActorsRowViewHolder) holder, position);
                break;
            }
            case 2: {
                bindChannelViewHolder((ChannelViewHolder) holder, position);
                break;
            }
            case 4: {
                bindGenreViewHolder((GenreViewHolder) holder, position);
                break;
            }
            case 6: {
                ((NativeAdViewHolder) holder).adLoader.loadAd(new AdRequest.Builder().build());
                break;
            }
        }

    }

    private void bindGenreViewHolder(GenreViewHolder viewHolder, final int position) {
        viewHolder.genreTitle.setText(((Home) items.get(position)).getGenre().getTitle());
        Log.d("TAG", "onBindViewHolder: check1 " + ((Home) items.get(position)).getGenre().getTitle());
        viewHolder.genreMore.setOnClickListener(view -> {
        });

        genreLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // an id of -2 selects the alternative poster layout
        if (((Home) items.get(position)).getGenre().getId() == -2) {
            genreAdapter = new PosterAdapter(((Home) items.get(position)).getGenre().getPosters(), activity);
        } else {
            genreAdapter = new PosterAdapter(activity, ((Home) items.get(position)).getGenre().getPosters());
        }
        // Tells the child list that its size does not change with its content.
        viewHolder.genreList.setHasFixedSize(true);
        viewHolder.genreList.setAdapter(genreAdapter);
        viewHolder.genreList.setLayoutManager(genreLayoutManager);
        genreAdapter.notifyDataSetChanged();

    }

    private void bindChannelViewHolder(ChannelViewHolder viewHolder, final int position) {

        // A new manager is needed per bind because a layout manager can be attached to only one
        // RecyclerView at a time.
        channelLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        // getChannels is non-null here, since getItemViewType returns 2 only after that check
        // passed and no later check matched.
        channelAdapter = new ChannelAdapter(activity, ((Home) items.get(position)).getChannels());
        viewHolder.recyclerView.setHasFixedSize(true);
        viewHolder.recyclerView.setAdapter(channelAdapter);
        viewHolder.recyclerView.setLayoutManager(channelLayoutManager);
        channelAdapter.notifyDataSetChanged();
        viewHolder.moreImage.setOnClickListener(new NavigationClickListener(this, 0));

    }


    private void bindSlideViewHolder(SliderViewHolder viewHolder, int position) {
        this.slideCount = ((Home) items.get(position)).getSlides().size();
        this.slidePagerAdapter = new SlidePagerAdapter(activity, ((Home) items.get(position)).getSlides());
        viewHolder.viewPager.setAdapter(this.slidePagerAdapter);
        // Keeps one page on each side of the current slide alive.
        viewHolder.viewPager.setOffscreenPageLimit(1);
        viewHolder.viewPager.setClipToPadding(false);
        viewHolder.viewPager.setPageMargin(0);
        viewHolder.indicator.setupWithViewPager(viewHolder.viewPager);
        // Every bind starts the slider back at its first slide.
        viewHolder.viewPager.setCurrentItem(0);
        this.slidePagerAdapter.notifyDataSetChanged();

    }

    private void bindActorsViewHolder(ActorsRowViewHolder viewHolder, final int position) {

        actorLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        actorAdapter = new ActorAdapter(activity, ((Home) items.get(position)).getActors());
        viewHolder.actorsRecycler.setHasFixedSize(true);
        viewHolder.actorsRecycler.setAdapter(actorAdapter);
        viewHolder.actorsRecycler.setLayoutManager(actorLayoutManager);
        actorAdapter.notifyDataSetChanged();
        viewHolder.moreImage.setOnClickListener(new NavigationClickListener(this, 1));

    }


    @Override
    public int getItemCount() {
        Log.d("TAG", "HomeAdapter: checkdata: 111222 " + this.items.size());
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Later checks overwrite earlier ones, so priority runs from page 6 down to slides. For
        // example, an item with both channels and a genre gets 4, an item whose page is 5 becomes
        // an ad row whatever lists it holds, and an item with none of these set gets 0.
        int viewType = 0;
        Log.d("TAG", "HomeAdapter: checkdata: 111 " + position);
        if (((Home) items.get(position)).getSlides() != null) {
            viewType = 1;
        }
        if (((Home) items.get(position)).getChannels() != null) {
            viewType = 2;
        }
        if (((Home) items.get(position)).getActors() != null) {
            viewType = 3;
        }
        if (((Home) items.get(position)).getGenre() != null) {
            viewType = 4;
        }
        if (((Home) items.get(position)).getUpcomings() != null) {
            viewType = 7;
        }
        if (((Home) items.get(position)).page == 5) {
            viewType = 5;
        }
        if (((Home) items.get(position)).page == 6) {
            viewType = 6;
        }
        return viewType;
    }

}
