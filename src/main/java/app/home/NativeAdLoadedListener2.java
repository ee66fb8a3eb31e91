package app.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Bound to one NativeAdViewHolder2, passed in by that holder's constructor.
 */
public final class NativeAdLoadedListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final NativeAdViewHolder2 holder;

    public NativeAdLoadedListener2(final NativeAdViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd ad) {
    }

}
