/*
 * Reacts to the billing library's events for SerieActivity. Once billing is ready, after a
 * purchase, and after history is restored, it reloads owned purchases from Google through
 * activity.billingProcessor. A purchase also restarts at SplashActivity and closes this screen.
 * Billing errors are ignored.
 */
package app.ui.listeners;

import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.belvotec.webseries.ui.activities.SerieActivity;
import com.belvotec.webseries.ui.activities.SplashActivity;
import storage.secure.EncryptedPrefs;

public final class SerieBillingHandler implements BillingProcessor.IBillingHandler {
	public final SerieActivity activity;
	public SerieBillingHandler(SerieActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onBillingError(int errorCode, Throwable error) {}
	@Override
	public final void onBillingInitialized() {
		new EncryptedPrefs(activity.getApplicationContext());
		activity.billingProcessor.loadOwnedPurchasesFromGoogle();
	}
	@Override
	public final void onProductPurchased(String productName, TransactionDetails details) {
		// The splash screen is started before finish() is called, and owned purchases are reloaded
		// after both calls.
		activity.startActivity(new Intent(activity, SplashActivity.class));
		activity.finish();
		new EncryptedPrefs(activity.getApplicationContext());
		activity.billingProcessor.loadOwnedPurchasesFromGoogle();
	}
	@Override
	public final void onPurchaseHistoryRestored() {
		// Each owned product SKU and each subscription SKU is passed to e_2.y with a label and the
		// "iabv3" tag.
		for (String sku : activity.billingProcessor.listOwnedProducts()) android.support.v4.media.e_2.y("Owned Managed Product: ", sku, "iabv3");
		for (String sku : activity.billingProcessor.listOwnedSubscriptions()) android.support.v4.media.e_2.y("Owned Subscription: ", sku, "iabv3");
		new EncryptedPrefs(activity.getApplicationContext());
		activity.billingProcessor.loadOwnedPurchasesFromGoogle();
	}
}
