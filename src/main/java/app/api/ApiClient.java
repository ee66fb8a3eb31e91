package app.api;

import android.os.Handler;
import android.os.Looper;

import android.app.Activity;

import com.belvotec.webseries.MyApplication;
import com.belvotec.webseries.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit. Its base URL is the single setting api_base_url (res/values/config.xml),
 * which points at the stand-in server on this machine.
 */
public final class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.instance.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // Answers reach the callbacks on the main thread, as the screens need.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    /** The URL of a path on the payment gateway's host, the setting gateway_base_url. */
    public static String gatewayUrl(String path) {
        return MyApplication.instance.getString(R.string.gateway_base_url) + path;
    }

    /** Hides the window's busy indicator once a screen's data has come. */
    public static void hideProgress(Activity activity) {
        if (activity != null) activity.setProgressBarIndeterminateVisibility(false);
    }
}
