/*
 * Feeds a RecyclerView a list of Channel items and picks a row for each one from the item's
 * position field: a channel cell, an empty placeholder or one of two ad layouts. A channel cell
 * shows its image and optional labels through Glide. In delete mode its button removes the channel
 * from the list and calls the service's addToMyList for it, with the stored user id and token,
 * reporting through ChannelRemoveCallback. Tapping the image opens ChannelActivity, with a Unity
 * Ads interstitial shown first to non-subscribers when one is ready.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.ContentScreens;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

import app.api.ApiClient;
import app.api.MovieService;
import app.media.Channel;
import storage.secure.EncryptedPrefs;
import app.res.AppDrawables;
import app.res.AppLayouts;

import java.util.List;
import utils.ValueHelpers;

public final class ChannelAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List items;
    /**
     * Set only by the three-argument constructor; when true, every channel cell shows its delete
     * layout.
     */
    public Boolean showDelete = false;
    /**
     * The one Unity Ads placement used both to load and to show the interstitial.
     */
    public final String placementId = "Interstitial_Android";
    public final SharedPreferences prefs;

    /**
     * Delete mode stays off with this constructor.
     */
    public ChannelAdapter(Activity activity, List channels) {
        this.items = channels;
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("UnityAds", Context.MODE_PRIVATE);
    }

    public ChannelAdapter(List channels, Activity activity, Boolean showDelete) {
        this.items = channels;
        this.activity = activity;
        this.showDelete = showDelete;
        this.prefs = activity.getSharedPreferences("UnityAds", Context.MODE_PRIVATE);
    }

    /**
     * Asks Unity Ads to fetch the placement only when no ad is ready, so calling this after every
     * channel open does not request a load while one is already waiting.
     */
    public void loadInterstitialAd() {
        UnityAds.isInitialized();
        if (!UnityAds.isReady(placementId)) {
            UnityAds.load(placementId);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position of 0 counts as type 1, a channel cell, so items with no set position still
        // render. Any other value is returned as is: 3 picks the item_facebook_ads row and 4 the
        // native ad row.
        return ((Channel) items.get(position)).position == 0 ? 1 : ((Channel) items.get(position)).position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2: {
                View view = inflater.inflate(AppLayouts.item_empty, parent, false);
                viewHolder = new PlaceholderViewHolder(view);
                break;
            }
            case 1: {
                // Inflated without a parent, so, unlike the other types, the root layout params
                // from the XML are not applied.
                View view = inflater.inflate(AppLayouts.item_channel, null);
                viewHolder = new ChannelCellViewHolder(view);
                break;
            }
            case 3: {
                View view = inflater.inflate(AppLayouts.item_facebook_ads, parent, false);
                viewHolder = new FacebookNativeViewHolder(this, view);
                break;
            }
            case 4: {
                View view = inflater.inflate(AppLayouts.item_admob_native_ads, parent, false);
                viewHolder = new NativeAdSlotViewHolder(this, view);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only channel cells and native ad rows are bound; placeholder and type 3 rows keep what
        // was inflated.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1: {
                bindChannelViewHolder((ChannelCellViewHolder) holder, position);
                break;
            }
            case 4: {
                ((NativeAdSlotViewHolder) holder).adLoader.loadAd(new AdRequest.Builder().build());
                break;
            }
        }
    }

    private void bindChannelViewHolder(final ChannelCellViewHolder viewholder, int position) {
        // Both branches set visibility, because a recycled holder would otherwise keep the
        // previous mode's state.
        if (showDelete) {
            viewholder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            viewholder.deleteLayout.setVisibility(View.GONE);
        }
        // Label and sub-label are hidden when null or empty and shown with their text otherwise.
        if (((Channel) items.get(position)).getLabel() == null) {
            viewholder.labelText.setVisibility(View.GONE);
        } else if (((Channel) items.get(position)).getLabel().length() > 0) {
            viewholder.labelText.setText(((Channel) items.get(position)).getLabel());
            viewholder.labelText.setVisibility(View.VISIBLE);
        } else {
            viewholder.labelText.setVisibility(View.GONE);
        }
        if (((Channel) items.get(position)).getSublabel() == null) {
            viewholder.subLabelText.setVisibility(View.GONE);
        } else if (((Channel) items.get(position)).getSublabel().length() > 0) {
            viewholder.subLabelText.setText(((Channel) items.get(position)).getSublabel());
            viewholder.subLabelText.setVisibility(View.VISIBLE);
        } else {
            viewholder.subLabelText.setVisibility(View.GONE);
        }
        // My List: the channel leaves the row at once; the server's toggle removes it (reply 202).
        viewholder.deleteImage.setOnClickListener(view -> {
            EncryptedPrefs userPrefs = new EncryptedPrefs(activity);
            // The removed Channel supplies the id for the request, and notifyDataSetChanged
            // redraws the list before the server replies.
            Channel channel = (Channel) items.remove(position);
            notifyDataSetChanged();
            // The user id and token come from EncryptedPrefs under ID_USER and TOKEN_USER; the
            // last argument names the kind of item.
            ApiClient.getClient().create(MovieService.class).addToMyList(channel.getId(),
                    ValueHelpers.storedInt(userPrefs, "ID_USER"), userPrefs.getString2("TOKEN_USER"), "channel")
                    .enqueue(new ChannelRemoveCallback(this));
        });
        // DiskCacheStrategy.ALL caches both the source and the resized image on disk; the channel
        // placeholder shows until the load finishes.
        Glide.with(activity).load(((Channel) items.get(position)).getImage()).diskCacheStrategy(
                        DiskCacheStrategy.ALL)
                .placeholder(AppDrawables.place_holder_channel)
                .into(viewholder.channelImage);
        // Opens the channel; a non-subscriber sees the interstitial first when one is ready
        // (UnityAdsListener opens the screen after it), as PosterClickListener does for posters.
        viewholder.channelImage.setOnClickListener(view -> {
            Channel channel = (Channel) items.get(position);
            Intent intent = new Intent(activity, ChannelActivity.class).putExtra("channel", channel).putExtra("id", channel.getId());
            // The new screen scales up from the tapped image's bounds.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
            if (!ContentScreens.isSubscribed(activity) && UnityAds.isReady(placementId)) {
                UnityAds.setListener(new UnityAdsListener(this, intent, options, view));
                UnityAds.show(activity, placementId);
                // Returns so the screen is not also started here while the ad plays.
                return;
            }
            // Subscribers, or anyone when no ad is ready, get the screen at once, and a load
            // starts so an ad may be ready for the next tap.
            loadInterstitialAd();
            activity.startActivity(intent, options.toBundle());
        });
    }
}
