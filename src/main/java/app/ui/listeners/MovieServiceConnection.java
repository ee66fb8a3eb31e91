/*
 * Links MovieActivity to a bound service: on connect, the received binder is passed to
 * BinderHelper.fromBinder, and a disconnect does nothing.
 */
package app.ui.listeners;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import service.BinderHelper;
import com.belvotec.webseries.ui.activities.MovieActivity;

public final class MovieServiceConnection implements ServiceConnection {
	public final MovieActivity activity;
	public MovieServiceConnection(MovieActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		BinderHelper.fromBinder(service);
	}
	@Override
	public final void onServiceDisconnected(ComponentName name) {}
}
