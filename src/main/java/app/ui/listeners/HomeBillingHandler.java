/*
 * Billing callbacks for the home screen, all working through the activity's billingProcessor. A
 * purchase opens SplashActivity and finishes the home screen. Purchase, restore and initialization
 * each create an EncryptedPrefs on the application context and then reload owned purchases.
 * Restore first logs each owned product and subscription id under the iabv3 tag; billing errors
 * have no handling.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvotec.webseries.ui.activities.HomeActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;

import storage.secure.EncryptedPrefs;

public final class HomeBillingHandler implements BillingProcessor.IBillingHandler {
    public final HomeActivity homeActivity;

    public HomeBillingHandler(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        // finish only schedules the close, so the prefs and reload steps below still run.
        homeActivity.startActivity(new Intent(homeActivity, SplashActivity.class));
        homeActivity.finish();

        Context context = homeActivity.getApplicationContext();
        new EncryptedPrefs(context);

        // Refreshes the processor's owned-purchase data from Google Play.
        homeActivity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // List owned products
        for (String sku : homeActivity.billingProcessor.listOwnedProducts()) {
            Log.d("iabv3", "Owned Managed Product: " + sku);
        }

        // List owned subscriptions
        for (String sku : homeActivity.billingProcessor.listOwnedSubscriptions()) {
            Log.d("iabv3", "Owned Subscription: " + sku);
        }
        Context context = homeActivity.getApplicationContext();
        new EncryptedPrefs(context);

        homeActivity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * Called once the processor is ready; from then on the reload goes through the same processor.
     */
    @Override
    public void onBillingInitialized() {
        Context context = homeActivity.getApplicationContext();
        new EncryptedPrefs(context);
        homeActivity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }
}
