package client;

import java.util.logging.Logger;

import app.event.action.Action;
import app.home.DispatchRunnable;
import concurrent.Scheduler;
import socket.Emitter;

/**
 * Keeps one engine socket connected: opens it with a connect timeout and, when it closes,
 * reconnects after a back-off delay until skipReconnect is set. broadcast emits the manager's
 * events (reconnect_attempt, reconnecting, reconnect, reconnect_error, connect_timeout, close).
 */
public class ConnectionManager extends Emitter {
    public static final Logger logger = Logger.getLogger(ConnectionManager.class.getName());

    /** Attempts since the last success; the delay doubles from 1 s to at most 8 s. */
    public static final class Backoff {
        public int attempts;

        long duration() {
            return 1000L << Math.min(attempts++, 3);
        }
    }

    public final EngineSocket engine;
    public final Backoff backoff = new Backoff();
    public long timeout = 20000;
    public boolean skipReconnect;
    public boolean reconnecting;

    public ConnectionManager(EngineSocket engine) {
        this.engine = engine;
        engine.on("close", args -> {
            broadcast("close", args[0]);
            reconnect();
        });
    }

    public void broadcast(String event, Object... args) {
        emit(event, args);
    }

    /** Opens the socket; callback hears null once it is open, or the error (after timeout ms a ConnectTimeoutError). */
    public void open(Action callback) {
        Action[] listeners = new Action[2];
        Scheduler[] timer = new Scheduler[1];
        listeners[0] = args -> {
            done(listeners, timer[0]);
            callback.call((Object) null);
        };
        listeners[1] = args -> {
            done(listeners, timer[0]);
            callback.call(args.length > 0 ? args[0] : null);
        };
        engine.on("open", listeners[0]).on("error", listeners[1]);
        ConnectTimeoutTask.Handle openListener = () -> engine.removeListener("open", listeners[0]);
        timer[0] = new Scheduler(new DispatchRunnable(new ConnectTimeoutTask(timeout, openListener, engine, this), 15), timeout);
        engine.open();
    }

    void done(Action[] listeners, Scheduler timer) {
        engine.removeListener("open", listeners[0]);
        engine.removeListener("error", listeners[1]);
        timer.cancel();
    }

    /** Schedules the next attempt (ReconnectTask) after the back-off delay, once at a time. */
    public void reconnect() {
        if (reconnecting || skipReconnect) {
            return;
        }
        reconnecting = true;
        new Scheduler(new DispatchRunnable(new ReconnectTask(this), 16), backoff.duration());
    }

    public void onReconnect() {
        int attempts = backoff.attempts;
        reconnecting = false;
        backoff.attempts = 0;
        broadcast("reconnect", attempts);
    }
}
