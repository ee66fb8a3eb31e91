/*
 * Service connection for SerieActivity that passes the bound service's IBinder to
 * BinderHelper.fromBinder once connected; disconnection runs no code.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvotec.webseries.ui.activities.SerieActivity;

import service.BinderHelper;

public final class SerieServiceConnection implements ServiceConnection {

    public final SerieActivity activity;

    public SerieServiceConnection(SerieActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // The returned value is discarded, so this class keeps no reference to the bound service.
        BinderHelper.fromBinder(service);
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }

}
