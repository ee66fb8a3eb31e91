// Stand-in for the in-app billing processor: initializes, owns nothing, and makes no purchases.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class BillingProcessor {
    /** Error code reported when a purchase is asked for: billing is unavailable here. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public final IBillingHandler handler;
    private boolean initialized;

    /**
     * Reports onBillingInitialized on the main thread once the caller has returned, as a bound
     * billing service would, so that the handler may already use the caller's field for this.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (handler != null) {
                handler.onBillingInitialized();
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Nothing is owned, so there is nothing to load; true when billing is ready. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    public List<String> listOwnedProducts() {
        return Collections.emptyList();
    }

    public List<String> listOwnedSubscriptions() {
        return Collections.emptyList();
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    public boolean isSubscribed(String productId) {
        return false;
    }

    /** No purchase is made: the handler hears BILLING_UNAVAILABLE. */
    public boolean purchase(Activity activity, String productId) {
        if (handler != null) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        }
        return false;
    }

    /** No subscription is made: the handler hears BILLING_UNAVAILABLE. */
    public boolean subscribe(Activity activity, String productId) {
        return purchase(activity, productId);
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
