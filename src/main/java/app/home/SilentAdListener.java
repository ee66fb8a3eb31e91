/*
 * AdListener whose failure callback does nothing, so a failed load passes without any notice.
 */
package app.home;

import com.google.android.gms.ads.AdListener;

public final class SilentAdListener extends AdListener {
    public SilentAdListener(int kind) {
    }

    @Override
    public final void onAdFailedToLoad(int i) {
    }
}
