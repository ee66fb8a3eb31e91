// Stand-in for the mobile-ads UnifiedNativeAd: a loaded native ad (the stand-in never loads one).
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
