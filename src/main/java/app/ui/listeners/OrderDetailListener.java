/*
 * Handles the JSON reply to an order status request for NewOrderActivity, branching on its
 * PaymentResponseCode. Code "1" fetches the order detail through OrderApi and leaves the activity
 * open for ActivityResponseCallback. Code "2" reports a declined payment, and any other code
 * reports a pending payment with its order id; both dismiss the progress dialog and finish the
 * activity. A missing field or any other exception ends the same way, with a generic error toast.
 */
package app.ui.listeners;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.api.OrderApi;
import app.payment.ActivityResponseCallback;
import app.resources.ColorIds;
import app.resources.ToastUtil;
import com.android.volley.Response;
import com.belvotec.webseries.ui.activities.NewOrderActivity;
import storage.secure.EncryptedPrefs;

import org.json.JSONObject;

public final class OrderDetailListener implements Response.Listener {
	public final NewOrderActivity activity;
	public OrderDetailListener(NewOrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResponse(Object result) {
		JSONObject response = (JSONObject) result;
		try {
			// getString throws JSONException when a key is missing, and that lands in the catch
			// below.
			String PaymentResponseCode = response.getString("PaymentResponseCode");
			String PaymentResponseText = response.getString("PaymentResponseText");
			if (PaymentResponseCode.equals("1")) {
				EncryptedPrefs encrypted = new EncryptedPrefs(activity.getApplicationContext());
				// The progress dialog is not dismissed here, and the activity stays open while the
				// detail request runs.
				OrderApi.getInstance().requestOrderDetail(activity.userId, activity.resultPlanId, activity.orderKeyId, activity.payThrough).enqueue(new ActivityResponseCallback(encrypted, 5, activity));
			} else if (PaymentResponseCode.equals("2")) {
				// Payment was unsuccessful, show message
				activity.progressDialog.dismiss();
				ToastUtil.makeErrorToast(activity.getApplicationContext(), "Payment got declined!", Toast.LENGTH_LONG).show();
				activity.finish();
			} else {
				// Payment is pending, show message
				activity.progressDialog.dismiss();
				Context context = activity.getApplicationContext();
				ToastUtil.makeStyledToast(context, "Payment is pending... Contact administrator after completing payment!", null, ContextCompat.getColor(context, ColorIds.normalColor), ContextCompat.getColor(context, ColorIds.defaultTextColor), Toast.LENGTH_LONG, false).show();
				Context orderContext = activity.getApplicationContext();
				ToastUtil.makeStyledToast(orderContext, "Order ID: " + activity.orderKeyId, null, ContextCompat.getColor(orderContext, ColorIds.normalColor), ContextCompat.getColor(orderContext, ColorIds.defaultTextColor), Toast.LENGTH_LONG, false).show();
				activity.finish();
			}
			// This line is reached only when nothing above it threw, so replies that fail to parse
			// are not logged here.
			Log.d("com.belvotec.webseries.ui.activities.NewOrderActivity", "Order status server response: " + response.toString());
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			ToastUtil.makeErrorToast(activity.getApplicationContext(), "Something went wrong... \nPlease contact administrator!", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			activity.finish();
		}
	}
}
