package service;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns the binder of the bound in-app billing service into the interface the screens keep while
 * the connection lasts.
 */
public final class BinderHelper {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /**
     * A null binder (no service) gives null; a binder from another process is wrapped as is.
     */
    public static IInterface fromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local != null ? local : () -> binder;
    }
}
