package scheduling;

import android.util.Log;
import android.widget.Toast;

import com.belvotec.webseries.Pay.NewPaymentActivity;

import app.api.OrderApi;
import app.payment.ResponseHandler;
import encoding.TransportContextImpl;
import storage.secure.EncryptedPrefs;

/**
 * A deferred step; mode picks it and the types of a to d.
 * <ul>
 * <li>0 (a EventScheduler, b TransportContextImpl, c schedule callback, d EventInternal): hands an
 * event to its transport backend. No backend is registered in this app, so the event is logged
 * and dropped, as the transport runtime does for an unknown backend.</li>
 * <li>2 (a status, b NewPaymentActivity, c message, d reply body), on the UI thread: the pay
 * page's transaction check. "SUCCESS" places the order of the stored transaction with the
 * server (ResponseHandler type 0 shows the outcome); anything else shows the message.</li>
 * </ul>
 */
public final class ResponseUiTask implements Runnable {
    public final int mode;
    public final Object a, b, c, d;

    public ResponseUiTask(int mode, Object a, Object b, Object c, Object d) {
        this.mode = mode;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (mode == 0) {
            Log.w("ResponseUiTask", "Transport backend '" + ((TransportContextImpl) b).backendName + "' is not registered; event dropped");
            return;
        }
        NewPaymentActivity activity = (NewPaymentActivity) b;
        if (!"SUCCESS".equalsIgnoreCase((String) a)) {
            Toast.makeText(activity, c == null || "".equals(c) ? "Payment not completed" : (String) c, Toast.LENGTH_LONG).show();
            return;
        }
        EncryptedPrefs prefs = activity.getPrefs();
        OrderApi.getInstance().placeOrder(Integer.parseInt(prefs.getString2("user_id")), prefs.getInt2("plan"),
                prefs.getString2("current_trx"), "UPI").enqueue(new ResponseHandler(activity, 0));
    }
}
