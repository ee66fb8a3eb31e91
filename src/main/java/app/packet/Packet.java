package app.packet;

/**
 * A socket packet as app.device.DeviceHelper encodes it: type (5 and 6 carry binary chunks,
 * count of them), endpoint, id (negative: none) and payload.
 */
public final class Packet {
    public int type;
    public Object payload;
    public int count;
    public String endpoint;
    public int id = -1;

    @Override
    public String toString() {
        return "Packet{type=" + type + ", endpoint=" + endpoint + ", id=" + id + ", payload=" + payload + "}";
    }
}
