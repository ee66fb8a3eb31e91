package request;

/** Hears the reply to a payment-methods request (ReplyRouter). */
public interface ResponseListener {
}
