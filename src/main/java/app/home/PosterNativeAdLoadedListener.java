package app.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Bound to one PosterNativeAdViewHolder, passed in by that holder's constructor.
 */
public final class PosterNativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final PosterNativeAdViewHolder holder;

    public PosterNativeAdLoadedListener(final PosterNativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
    }

}
