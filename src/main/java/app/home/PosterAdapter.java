/*
 * Feeds a mixed list of Movie items into a RecyclerView, where each item's sortOrder decides its
 * row kind: poster, blank, channels strip, or one of two ad rows. getItemViewType maps a zero
 * sortOrder to 1, onCreateViewHolder builds the holder that matches that type, and
 * onBindViewHolder fills posters, nests a ChannelAdapter over channelsList, or asks a native ad
 * loader for an ad. The constructors differ only in whether channelsList is set and whether the
 * delete control shows. loadInterstitialAd checks Unity Ads readiness for one fixed placement and
 * requests a load when it is not ready.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.Movie;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import app.res.AppDrawables;
import app.res.AppLayouts;
import listener.RowClickListener;

public final class PosterAdapter extends RecyclerView.Adapter {
    public final List items;
    public final Activity activity;
    /**
     * Shared by every poster row and passed on to ChannelAdapter. When true, each poster shows its
     * delete container.
     */
    public Boolean deleteVisible = false;
    public List channelsList;
    /**
     * Replaced on each bind of a channels row, so this field and the next one refer only to the
     * channels row bound most recently.
     */
    public LinearLayoutManager layoutManager;
    public ChannelAdapter channelsAdapter;
    public final SharedPreferences unityPrefs;
    /**
     * Fixed placement name that loadInterstitialAd passes to UnityAds.
     */
    public final String placementId = "Interstitial_Android";

    public PosterAdapter(Activity activity, List items) {
        this.items = items;
        this.activity = activity;
        unityPrefs = activity.getSharedPreferences("UnityAds", Context.MODE_PRIVATE);
    }

    /**
     * deleteVisible keeps its default of false in this constructor.
     */
    public PosterAdapter(ArrayList items, ArrayList channelsList, Activity activity) {
        this.items = items;
        this.channelsList = channelsList;
        this.activity = activity;
        unityPrefs = activity.getSharedPreferences("UnityAds", Context.MODE_PRIVATE);
    }

    /**
     * Shows the delete control, and channelsList stays null here.
     */
    public PosterAdapter(List items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.deleteVisible = true;
        unityPrefs = activity.getSharedPreferences("UnityAds", Context.MODE_PRIVATE);
    }

    /**
     * The mode argument is not read. This overload differs from the three-argument one only by
     * showing the delete control.
     */
    public PosterAdapter(ArrayList items, ArrayList channelsList, Activity activity, int mode) {
        this.channelsList = channelsList;
        this.items = items;
        this.activity = activity;
        this.deleteVisible = true;
        unityPrefs = activity.getSharedPreferences("UnityAds", Context.MODE_PRIVATE);
    }

    public void loadInterstitialAd() {
        String adUnitId = placementId;

        UnityAds.isInitialized();
        Log.d("PosterAdapter", "run: checkUnityAdIsInitialized 34 " + UnityAds.isReady(adUnitId));
        // load is called only when the placement is not ready, so an ad that is already loaded is
        // not requested again.
        if (!UnityAds.isReady(adUnitId)) {
            UnityAds.load(adUnitId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A sortOrder of 0 becomes type 1, so items without an order show as posters. For example,
        // sortOrder 3 yields the channels row, while 0 yields 1.
        return ((Movie) items.get(position)).sortOrder != 0 ? ((Movie) items.get(position)).sortOrder : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Types 2 and 4 have no case here, so blank and Facebook ad rows receive no binding from
        // this method.
        switch (this.getItemViewType(position)) {
            case 1:

                PosterViewHolder itemHolder = (PosterViewHolder) holder;

                Glide.with(this.activity)
                        .load(((Movie) this.items.get(position)).getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(AppDrawables.poster_placeholder)
                        .into(itemHolder.posterImage);

                // Visibility is set in both branches so that a recycled holder never keeps the
                // previous row's state.
                if (this.deleteVisible) {
                    itemHolder.deleteContainer.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.deleteContainer.setVisibility(View.GONE);
                }

                // The label shows only when it is non-null and non-empty. Both null and "" hide
                // it, and the sublabel below follows the same rule.
                if (((Movie) this.items.get(position)).getLabel() != null) {
                    if (((Movie) this.items.get(position)).getLabel().length() > 0) {
                        itemHolder.label.setText(((Movie) this.items.get(position)).getLabel());
                        itemHolder.label.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.label.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.label.setVisibility(View.GONE);
                }

                if (((Movie) this.items.get(position)).getSublabel() != null) {
                    if (((Movie)this.items.get(position)).getSublabel().length() > 0) {
                        itemHolder.subLabel.setText(((Movie)this.items.get(position)).getSublabel());
                        itemHolder.subLabel.setVisibility(View.VISIBLE);
                    } else {
                        itemHolder.subLabel.setVisibility(View.GONE);
                    }
                } else {
                    itemHolder.subLabel.setVisibility(View.GONE);
                }

                // The position is captured when the row is bound, and both listeners replace
                // whatever a recycled holder carried before.
                itemHolder.posterImage.setOnClickListener(new PosterClickListener(this, itemHolder, position));
                itemHolder.deleteImage.setOnClickListener(new RowClickListener(this, position, 3));
                break;
            case 3:

                ChannelsViewHolder channelsHolder = (ChannelsViewHolder) holder;

                // A new layout manager and ChannelAdapter are created on every bind of this row,
                // and they overwrite the shared fields.
                layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                channelsAdapter = new ChannelAdapter(this.channelsList, this.activity, this.deleteVisible);

                // A fixed size tells the RecyclerView that its own size does not depend on the
                // adapter's contents, so content changes do not trigger a relayout of the list
                // itself.
                channelsHolder.channelsView.setHasFixedSize(true);

                channelsHolder.channelsView.setAdapter(channelsAdapter);
                channelsHolder.channelsView.setLayoutManager(layoutManager);

                channelsAdapter.notifyDataSetChanged();
                break;
            case 5:

                ((PosterNativeAdViewHolder) holder).loader.loadAd(new AdRequest.Builder().build());
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 1:
                View posterView = inflater.inflate(AppLayouts.item_poster, null);
                holder = new PosterViewHolder(posterView);
                break;
            case 2:
                // Passing parent with attachToRoot false resolves the layout params against the
                // RecyclerView without attaching the view, since RecyclerView attaches it itself.
                View blankView = inflater.inflate(AppLayouts.item_empty, parent, false);
                holder = new BlankViewHolder(blankView);
                break;
            case 3:
                View channelsView = inflater.inflate(AppLayouts.item_channels_search, parent, false);
                holder = new ChannelsViewHolder(channelsView);
                break;
            case 4:
                View facebookAdView = inflater.inflate(AppLayouts.item_facebook_ads, parent, false);
                holder = new PosterFacebookAdViewHolder(this, facebookAdView);
                break;
            case 5:
                holder = new PosterNativeAdViewHolder(this, inflater.inflate(AppLayouts.item_admob_native_ads, parent, false));
                break;
        }
        return holder;
    }
}
