/*
 * Answers billing events for the movie screen. Purchase, restore and initialization events each
 * end by reloading owned purchases from Google through the activity's billing processor.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvotec.webseries.ui.activities.MovieActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;

import storage.secure.EncryptedPrefs;

public final class MovieBillingHandler implements BillingProcessor.IBillingHandler {
    private final MovieActivity activity;

    public MovieBillingHandler(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // After a purchase the app goes back through the splash screen, and the movie screen is
        // closed before the reload runs.
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
        Context context2 = activity.getApplicationContext();

        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(context2);
        activity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Each owned product and then each subscription is logged under the iabv3 tag before the
        // reload.
        for (String sku : activity.billingProcessor.listOwnedProducts()) {
            Log.d("iabv3", "Owned Managed Product: " + sku);
        }
        for (String sku : activity.billingProcessor.listOwnedSubscriptions()) {
            Log.d("iabv3", "Owned Subscription: " + sku);
        }
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(activity.getApplicationContext());
        activity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
    }

    @Override
    public void onBillingInitialized() {
        // Runs when the billing processor reports it is ready, so owned purchases are fetched as
        // soon as billing can be used.
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(activity.getApplicationContext());
        activity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }
}
