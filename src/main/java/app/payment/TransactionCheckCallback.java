package app.payment;

import android.widget.Toast;

import com.belvotec.webseries.Pay.NewPaymentActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reply of the pay page's transaction check: the body goes to NewPaymentActivity.parseResponse. */
public final class TransactionCheckCallback implements Callback {
    public final NewPaymentActivity activity;

    public TransactionCheckCallback(NewPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> Toast.makeText(activity, "Could not check the payment. Try again.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        NewPaymentActivity.parseResponse(activity, response.body() == null ? "" : response.body().string());
    }
}
