/*
 * On connect, the service binder is passed to BinderHelper.fromBinder and nothing it returns is
 * kept. Disconnection does nothing, and the held HomeActivity is never read.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvotec.webseries.ui.activities.HomeActivity;

import service.BinderHelper;

public final class HomeServiceConnection implements ServiceConnection {
    public final HomeActivity homeActivity;

    public HomeServiceConnection(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        BinderHelper.fromBinder(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
