package app.transport;

import java.util.logging.Logger;

import app.engine.ReadyState;
import socket.Emitter;

/** A polling transport session; PaymentHolder.handlePacket opens it and emits its packets. */
public class SocketSession extends Emitter {
    public static final Logger logger = Logger.getLogger(SocketSession.class.getName());
    public ReadyState readyState = ReadyState.OPENING;
    public boolean writable;
}
