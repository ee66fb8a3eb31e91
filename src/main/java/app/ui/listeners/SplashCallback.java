package app.ui.listeners;

import android.app.AlertDialog;

import com.belvotec.webseries.R;
import com.belvotec.webseries.ui.activities.SplashActivity;

import app.media.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher's version check: the settings the server sends are stored, then code 200 routes on
 * and any other code asks for an update; with no answer the app routes on.
 */
public final class SplashCallback implements Callback<ApiResponse> {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body == null) {
            activity.goNext();
            return;
        }
        LoadCallback.storeSettings(activity.prefs, body);
        if (body.getCode() == 200) {
            activity.goNext();
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(body.getMessage())
                .setCancelable(false)
                .setPositiveButton(R.string.update_now, new LoadDialogClickListener(this, 2))
                .show();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        activity.goNext();
    }
}
