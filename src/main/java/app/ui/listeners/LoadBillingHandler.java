/*
 * Billing callbacks for the load screen: initialization, a purchase or a restored purchase history
 * each resume the activity through continueLoading. Billing errors do nothing, so that path never
 * resumes loading from this handler.
 */
package app.ui.listeners;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvotec.webseries.ui.activities.LoadActivity;

public final class LoadBillingHandler implements BillingProcessor.IBillingHandler {
    public final LoadActivity activity;

    public LoadBillingHandler(LoadActivity loadActivity) {
        this.activity = loadActivity;
    }

    @Override
    public final void onBillingError(int i, Throwable th) {
    }

    @Override
    public final void onBillingInitialized() {
        int i = LoadActivity.loadState;
        LoadActivity loadActivity = this.activity;
        loadActivity.getClass();
        loadActivity.continueLoading();
    }

    @Override
    public final void onProductPurchased(String str, TransactionDetails transactionDetails) {
        int i = LoadActivity.loadState;
        this.activity.continueLoading();
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        LoadActivity loadActivity = this.activity;
        // Owned product and subscription IDs are each passed with a label to e_2.y, and loading
        // continues only after both lists are walked.
        for (String str : loadActivity.billingProcessor.listOwnedProducts()) {
            android.support.v4.media.e_2.y("Owned Managed Product: ", str, "iabv3");
        }
        for (String str2 : loadActivity.billingProcessor.listOwnedSubscriptions()) {
            android.support.v4.media.e_2.y("Owned Subscription: ", str2, "iabv3");
        }
        loadActivity.continueLoading();
    }
}
