/*
 * Same callback role for NativeAdViewHolder: it keeps that holder, and a loaded ad leaves the
 * holder's nativeAd field unchanged.
 */
package app.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdViewHolder holder;

    public NativeAdLoadedListener(NativeAdViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    }
}
