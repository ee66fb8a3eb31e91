package socket;

import app.home.DispatchRunnable;
import parser.Packet;
import thread.EventQueue;

/**
 * A write step of a transport. Kind 8 writes the packets b on the transport a; any other kind is
 * the completer of a write on the connection b: it posts the drain (DispatchRunnable's default
 * kind) to the event thread.
 */
public final class WriteStep implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public WriteStep(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((SocketConnection) a).send((Packet[]) b);
        } else {
            EventQueue.post(new DispatchRunnable(this, 23));
        }
    }
}
