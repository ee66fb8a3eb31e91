package app.request;

/** A packet split for sending (DeviceHelper.encodePacket): the packet and its binary chunks. */
public final class PaymentRequest {
    public final int kind;
    public Object packet;
    public Object chunks;

    public PaymentRequest(int kind) {
        this.kind = kind;
    }
}
