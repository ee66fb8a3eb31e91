package pdf;

/** A PDF value: a name. Only its type is used, as a codec key (PaymentResponseHandler id 7). */
public final class PdfName {
}
