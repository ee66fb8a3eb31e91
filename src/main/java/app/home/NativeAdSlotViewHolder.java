/*
 * Builds, for each ChannelAdapter row, an AdLoader for unified native ads that uses the ad unit id
 * stored under ADMIN_NATIVE_ADMOB_ID, starts video muted, and sends loaded ads to NativeAdListener
 * and failures to SilentAdListener(0). The row's FrameLayout placeholder is found once here.
 * Building the loader requests nothing; an ad is fetched only when loadAd is called on adLoader.
 */
package app.home;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.res.ViewIds;
import storage.secure.EncryptedPrefs;

public final class NativeAdSlotViewHolder extends RecyclerView.ViewHolder {
    public final AdLoader adLoader;
    public final FrameLayout adPlaceholder;
    public final ChannelAdapter adapter;
    public UnifiedNativeAd nativeAd;

    public NativeAdSlotViewHolder(ChannelAdapter channelAdapter, View view) {
        super(view);
        adapter = channelAdapter;
        Activity activity = adapter.activity;
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(activity);
        adPlaceholder = (FrameLayout) view.findViewById(ViewIds.fl_adplaceholder);
        String string = encryptedPrefs.getString2("ADMIN_NATIVE_ADMOB_ID");
        // The id is read once per holder, so a changed pref only applies to holders built
        // afterwards.
        AdLoader.Builder builder = new AdLoader.Builder(activity, string);
        builder.forUnifiedNativeAd(new NativeAdListener(this));
        VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());
        builder.withAdListener(new SilentAdListener(0));
        adLoader = builder.build();
    }
}
