/*
 * Keeps SplashActivity.binderHelper in step with the bound service. It is set from the binder when
 * the connection comes up and set back to null when the connection is lost, so code using it must
 * expect null.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import service.BinderHelper;
import com.belvotec.webseries.ui.activities.SplashActivity;

public final class SplashServiceConnection implements ServiceConnection {
    public final SplashActivity activity;

    public SplashServiceConnection(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        activity.binderHelper = BinderHelper.fromBinder(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.binderHelper = null;
    }
}
