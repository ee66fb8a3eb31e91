package socket;

import java.io.IOException;

import app.event.action.Action;

/** Listener of a request's "error" event: the session emits "error" (kind 2: a failed post). */
public final class SocketErrorHandler implements Action {
    public final SocketSession session;
    public final int kind;

    public SocketErrorHandler(SocketSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void call(Object... args) {
        session.emit("error", new IOException("xhr post error", args.length > 0 ? (Throwable) args[0] : null));
    }
}
