package app.packet;

/** A packet split for sending (DeviceHelper.encodePacket): the packet and its binary chunks. */
public final class SplitPacket {
    public final int kind;
    public Object packet;
    public Object chunks;

    public SplitPacket(int kind) {
        this.kind = kind;
    }
}
