package app.packet;

import java.util.logging.Logger;

/** The log of packet encoding. */
public final class PacketLog {
    public static final Logger logger = Logger.getLogger("app.packet");
}
