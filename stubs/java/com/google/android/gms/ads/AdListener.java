// Stand-in for Google Mobile Ads' AdListener: told how an ad request ended.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The stand-in has no ads, so every request ends here with ERROR_CODE_NO_FILL. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
