package app.parser;

/** A packet received by a polling session (app.payment.PaymentHolder.handlePacket). */
public final class Packet {
    public String type;
    public Object data;
}
