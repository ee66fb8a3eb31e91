package callbacks;

import app.event.action.Action;
import app.home.DispatchRunnable;
import client.ConnectionManager;
import client.ReconnectTask;

/**
 * The outcome of a reconnect attempt (kind 25; target is the DispatchRunnable that ran the
 * ReconnectTask): null is success, anything else the error, after which the next attempt is
 * scheduled.
 */
public final class DispatchCallback implements Action {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        ConnectionManager manager = ((ReconnectTask) ((DispatchRunnable) target).target).manager;
        Object error = args.length > 0 ? args[0] : null;
        if (error == null) {
            ConnectionManager.logger.fine("reconnect success");
            manager.onReconnect();
        } else {
            ConnectionManager.logger.fine("reconnect attempt error");
            manager.reconnecting = false;
            manager.reconnect();
            manager.broadcast("reconnect_error", error);
        }
    }
}
