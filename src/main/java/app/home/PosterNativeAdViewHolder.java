/*
 * Prepares a poster-list row that hosts an AdMob unified native ad. The constructor finds the
 * placeholder frame and builds an AdLoader. Loaded ads are passed to a
 * PosterNativeAdLoadedListener given this holder, and ad events go to a SilentAdListener. Building
 * makes no request, so loadAd must be called on the loader, and nativeAd starts out null.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.res.ViewIds;
import storage.secure.EncryptedPrefs;

public final class PosterNativeAdViewHolder extends RecyclerView.ViewHolder {

    public final AdLoader loader;
    public final PosterAdapter adapter;
    public final FrameLayout adContainer;
    public UnifiedNativeAd nativeAd;

    public PosterNativeAdViewHolder(final PosterAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        final EncryptedPrefs prefs = new EncryptedPrefs(adapter.activity);
        adContainer = itemView.findViewById(ViewIds.fl_adplaceholder);
        // The ad unit id is read from EncryptedPrefs at construction, so a changed id only reaches
        // holders built afterwards.
        final AdLoader.Builder builder = new AdLoader.Builder(adapter.activity, prefs.getString2("ADMIN_NATIVE_ADMOB_ID"));
        builder.forUnifiedNativeAd(new PosterNativeAdLoadedListener(this));
        // Video ads in the native format start muted.
        final VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        final NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        loader = builder.withAdListener(new SilentAdListener(2)).build();
    }

}
