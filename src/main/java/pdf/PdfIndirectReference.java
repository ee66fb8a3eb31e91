package pdf;

/** A PDF value: a reference to another object. Only its type is used, as a codec key (PaymentResponseHandler id 7). */
public final class PdfIndirectReference {
}
