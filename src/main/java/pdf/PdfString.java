package pdf;

/** A PDF value: a text. Only its type is used, as a codec key (PaymentResponseHandler id 7). */
public final class PdfString {
}
