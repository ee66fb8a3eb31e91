/*
 * Same ad setup as NativeAdSlotViewHolder but for HomeAdapter rows: one AdLoader per holder, built
 * from the ad unit id under ADMIN_NATIVE_ADMOB_ID with muted video, NativeAdLoadedListener for
 * loads and SilentAdListener(1) for failures. Building it fetches nothing until loadAd is called
 * on adLoader.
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

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final AdLoader adLoader;
    public final FrameLayout adPlaceholder;
    public final HomeAdapter adapter;
    /**
     * Not set by the constructor, so it stays null unless assigned later.
     */
    public UnifiedNativeAd nativeAd;

    public NativeAdViewHolder(HomeAdapter homeAdapter, View view) {
        super(view);
        adapter = homeAdapter;
        Activity activity = adapter.activity;
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(activity);
        adPlaceholder = (FrameLayout) view.findViewById(ViewIds.fl_adplaceholder);

        // Read once per holder, so a changed pref only reaches holders built afterwards.
        String string = encryptedPrefs.getString2("ADMIN_NATIVE_ADMOB_ID");
        AdLoader.Builder builder = new AdLoader.Builder(activity, string);
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        VideoOptions build = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build).build());
        builder.withAdListener(new SilentAdListener(1));
        adLoader = builder.build();
    }
}
