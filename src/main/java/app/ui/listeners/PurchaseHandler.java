/*
 * Connects billing processor events to the splash activity. Initialisation, a completed purchase
 * and a restored purchase history each call proceedAfterBilling, so the splash screen moves on by
 * any of these routes. Billing errors are ignored and do not call it.
 */
package app.ui.listeners;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvotec.webseries.ui.activities.SplashActivity;

public final class PurchaseHandler implements BillingProcessor.IBillingHandler {

    public final SplashActivity activity;

    public PurchaseHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onBillingError(int i, Throwable th) {
    }

    @Override
    public final void onBillingInitialized() {
        SplashActivity splashActivity = this.activity;
        int i = SplashActivity.initFlag;
        splashActivity.getClass();
        SplashActivity.proceedAfterBilling(splashActivity);
    }

    @Override
    public final void onProductPurchased(String str, TransactionDetails transactionDetails) {
        SplashActivity splashActivity = this.activity;
        SplashActivity.proceedAfterBilling(splashActivity);
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        SplashActivity splashActivity = this.activity;
        // Before moving on, the owned product IDs and then the subscription IDs are each passed
        // with a label and a tag. This happens only on history restore.
        for (String str : splashActivity.billingProcessor.listOwnedProducts()) {
            android.support.v4.media.e_2.y("Owned Managed Product: ", str, "iabv3");
        }
        for (String str2 : splashActivity.billingProcessor.listOwnedSubscriptions()) {
            android.support.v4.media.e_2.y("Owned Subscription: ", str2, "iabv3");
        }
        SplashActivity splashActivity2 = this.activity;
        SplashActivity.proceedAfterBilling(splashActivity2);
    }
}
