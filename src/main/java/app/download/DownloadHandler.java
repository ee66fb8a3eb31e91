package app.download;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.theme.Texts;
import utils.DeviceIdProvider;

/**
 * A screen of fragment pages with a list of pending work. DispatchRunnable kind 6 pops all its
 * pages and clears the list; MultiActionReceiver kind 3 passes it connectivity broadcasts.
 */
public class DownloadHandler extends FragmentActivity {
    public final List<Object> pendingDownloads = new ArrayList<>();

    /** Tells the user when the device has gone offline. */
    public void handle(Context context) {
        if (!DeviceIdProvider.isNetworkAvailable(context)) {
            Toast.makeText(context, Texts.disconnected_from_internet, Toast.LENGTH_SHORT).show();
        }
    }
}
