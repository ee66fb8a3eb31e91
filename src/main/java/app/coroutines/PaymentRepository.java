package app.coroutines;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.util.HashMap;

import concurrency.LazyValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Static helpers of the payment code: event log, gateway auth header, and two coroutine helpers. */
public abstract class PaymentRepository {
    /** Records a checkout event (page, source, amount ...) in the log. */
    public static void logEvent(Context context, String name, HashMap data) {
        Log.d("PaymentEvent", name + " " + data);
    }

    /** The value of a "basic" Authorization header: Base64 of key:token:merchantId. */
    public static String buildBasicAuth(String key, String token, String merchantId) {
        return Base64.encodeToString((key + ":" + token + ":" + merchantId).getBytes(), Base64.NO_WRAP);
    }

    /** A lazy value that always yields value. */
    public static LazyValue lazy(Object value) {
        return new LazyValue(() -> value);
    }

    /**
     * Resumes a continuation already wrapped for its dispatcher, so it runs there. onCancellation
     * is unused: nothing here cancels.
     */
    public static void resumeCancellable(Continuation continuation, Object result, Function1 onCancellation) {
        continuation.resumeWith(result);
    }
}
