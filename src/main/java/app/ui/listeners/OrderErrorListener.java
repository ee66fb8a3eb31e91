/*
 * On any Volley error for the order request, dismisses NewOrderActivity's progress dialog, shows a
 * generic error toast, logs the error and finishes the activity, so the order screen closes after
 * a network or server failure.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belvotec.webseries.ui.activities.NewOrderActivity;
import app.resources.ToastUtil;

public final class OrderErrorListener implements Response.ErrorListener {
	public final NewOrderActivity activity;
	public OrderErrorListener(NewOrderActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onErrorResponse(VolleyError error) {
		activity.progressDialog.dismiss();
		ToastUtil.makeErrorToast(activity.getApplicationContext(), "Something went wrong... \nPlease contact administrator!", Toast.LENGTH_LONG).show();
		Log.e("com.belvotec.webseries.ui.activities.NewOrderActivity", "Error:" + error.toString());
		activity.finish();
	}
}
