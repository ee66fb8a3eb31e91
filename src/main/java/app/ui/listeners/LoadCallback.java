package app.ui.listeners;

import android.app.AlertDialog;

import com.belvotec.webseries.R;
import com.belvotec.webseries.ui.activities.LoadActivity;

import app.media.ApiResponse;
import app.media.KeyValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import storage.secure.EncryptedPrefs;

/**
 * The deep-link screen's version check: settings are stored, code 200 opens the link or routes on
 * (LoadDialogClickListener kind 0), any other code offers the update (kind 1) or going on (kind 0).
 */
public final class LoadCallback implements Callback<ApiResponse> {
    public final LoadActivity activity;

    public LoadCallback(LoadActivity activity) {
        this.activity = activity;
    }

    /**
     * Each value the server sends (APP_LOGIN_REQUIRED, NEW_SUBSCRIBE_ENABLED, the ad settings ...)
     * is kept under its name.
     */
    public static void storeSettings(EncryptedPrefs prefs, ApiResponse body) {
        if (body.getValues() != null) {
            for (KeyValue value : body.getValues()) {
                prefs.putString2(value.getName(), value.getValue());
            }
        }
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        ApiResponse body = response.body();
        if (body != null) {
            storeSettings(activity.prefs, body);
            if (body.getCode() != 200) {
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.update_title)
                        .setMessage(body.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(R.string.update_now, new LoadDialogClickListener(this, 1))
                        .setNegativeButton(R.string.update_later, new LoadDialogClickListener(this, 0))
                        .show();
                return;
            }
        }
        goOn();
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
        goOn();
    }

    private void goOn() {
        activity.prepareLaunch();
        if (activity.deepLinkData != null && "poster".equals(activity.deepLinkType)) {
            activity.openPoster();
        } else if (activity.deepLinkData != null && "channel".equals(activity.deepLinkType)) {
            activity.openChannel();
        } else {
            new LoadDialogClickListener(this, 0).onClick(null, 0);
        }
    }
}
