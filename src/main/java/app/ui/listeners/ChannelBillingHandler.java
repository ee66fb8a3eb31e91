/*
 * Billing callbacks for the channel screen, all working through the activity's billingProcessor. A
 * purchase starts SplashActivity and finishes this screen. Purchase, restore and initialization
 * each create an EncryptedPrefs on the application context and then reload owned purchases.
 * Restore first logs every owned product and subscription id under the iabv3 tag; billing errors
 * are ignored.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvotec.webseries.ui.activities.ChannelActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;

import storage.secure.EncryptedPrefs;

public final class ChannelBillingHandler implements BillingProcessor.IBillingHandler {
    public final ChannelActivity channelActivity;

    public ChannelBillingHandler(ChannelActivity channelActivity) {
        this.channelActivity = channelActivity;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails transactionDetails) {
        // finish only schedules the close, so the lines after it still run on this same activity
        // object.
        channelActivity.startActivity(new Intent(channelActivity, SplashActivity.class));
        channelActivity.finish();

        Context context = channelActivity.getApplicationContext();
        new EncryptedPrefs(context);

        // Asks the processor to refresh its owned-purchase data from Google Play.
        channelActivity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // List owned products
        for (String sku : channelActivity.billingProcessor.listOwnedProducts()) {
            // Logged one line per owned id; an empty list logs nothing.
            Log.d("iabv3", "Owned Managed Product: " + sku);
        }

        // List owned subscriptions
        for (String sku : channelActivity.billingProcessor.listOwnedSubscriptions()) {
            Log.d("iabv3", "Owned Subscription: " + sku);
        }
        Context context = channelActivity.getApplicationContext();
        new EncryptedPrefs(context);
        channelActivity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    /**
     * Runs when the processor reports it is ready, and triggers the same reload as the other two
     * callbacks.
     */
    @Override
    public void onBillingInitialized() {
        Context context = channelActivity.getApplicationContext();
        new EncryptedPrefs(context);
        channelActivity.billingProcessor.loadOwnedPurchasesFromGoogle();
    }
}
