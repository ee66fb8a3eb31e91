// Stand-in for the card-scan SDK's screen: it scans nothing, so it can only be left without a card.
package io.card.payment;

import android.app.Activity;

public class CardIOActivity extends Activity {
    /** Boolean extra: do not use the camera (the stand-in never does). */
    public static final String EXTRA_NO_CAMERA = "io.card.payment.noCamera";

    /** Leaves the scan with no card: RESULT_CANCELED. */
    public void d() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
