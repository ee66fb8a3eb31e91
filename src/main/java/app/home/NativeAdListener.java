/*
 * Callback that NativeAdSlotViewHolder registers for unified native ads; it keeps that holder, and
 * a loaded ad leaves the holder's nativeAd field unchanged.
 */
package app.home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdSlotViewHolder holder;

    public NativeAdListener(NativeAdSlotViewHolder nativeAdSlotViewHolder) {
        this.holder = nativeAdSlotViewHolder;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
    }
}
