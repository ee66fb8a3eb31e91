// Stand-in for Google Mobile Ads' UnifiedNativeAd: a loaded native ad (the stand-in never loads one).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
