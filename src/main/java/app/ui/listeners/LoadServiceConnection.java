/*
 * Stores the bound service on LoadActivity when the connection is made, converting the raw binder
 * through BinderHelper, and clears it when the service disconnects. The activity's boundService is
 * therefore null until connected and again after a loss.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvotec.webseries.ui.activities.LoadActivity;

import service.BinderHelper;

public final class LoadServiceConnection implements ServiceConnection {

    public final LoadActivity activity;

    public LoadServiceConnection(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.activity.boundService = BinderHelper.fromBinder(iBinder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.activity.boundService = null;
    }

}
