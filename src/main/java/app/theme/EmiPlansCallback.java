package app.theme;

import org.json.JSONObject;

import app.events.EmiListener;
import payment.PaymentErrorResult;

/**
 * Reply handler of the EMI-plan lookup for an amount (DeviceHelper kind 19). Status 0 hands the
 * result to the listener; another status is a failed reply (onStateChanged), and a failed call
 * goes to onStarted, as PaymentCallbackHandler reports call errors.
 */
public final class EmiPlansCallback implements JsonCallback {
    public final PaymentSession session;
    public final double amount;
    public final EmiListener listener;

    public EmiPlansCallback(PaymentSession session, double amount, EmiListener listener) {
        this.session = session;
        this.amount = amount;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response.optInt("status", -1) == 0) {
            listener.onEmiPlans(response.optJSONObject("result"), amount);
            return;
        }
        PaymentErrorResult error = new PaymentErrorResult();
        error.status = response.optString("status");
        error.message = response.optString("message");
        error.errorCode = response.optString("errorCode");
        listener.onStateChanged(error, "emi_api_tag");
    }

    @Override
    public void onError(Throwable error) {
        listener.onStarted(error.getMessage(), "emi_api_tag");
    }
}
