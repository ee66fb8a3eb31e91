package request;

/** The options of a payment-methods request (ReplyRouter). */
public final class RequestOptions {
}
