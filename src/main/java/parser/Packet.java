package parser;

import java.util.Arrays;
import java.util.List;

/** An engine packet: a type and its data, written as the type's number followed by the data. */
public final class Packet {
    public static final List<String> TYPES = Arrays.asList("open", "close", "ping", "pong", "message", "upgrade", "noop");
    public final String type;
    public final Object data;

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String encode() {
        return TYPES.indexOf(type) + (data == null ? "" : String.valueOf(data));
    }

    /** The packet in text; an unknown type gives an "error" packet. */
    public static Packet decode(String text) {
        int type = text.isEmpty() ? -1 : Character.digit(text.charAt(0), 10);
        if (type < 0 || type >= TYPES.size()) {
            return new Packet("error", "parser error");
        }
        return new Packet(TYPES.get(type), text.length() > 1 ? text.substring(1) : null);
    }
}
