/*
 * Links a ChannelActivity to a bound service. On connection the binder goes through
 * BinderHelper.fromBinder and the result is discarded. Disconnection does nothing, and the stored
 * activity is not read in this class.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvotec.webseries.ui.activities.ChannelActivity;

import service.BinderHelper;

public final class ChannelServiceConnection implements ServiceConnection {
    public final ChannelActivity activity;

    public ChannelServiceConnection(ChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The service interface is resolved but not kept
        BinderHelper.fromBinder(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
