package config;

import app.payment.PaymentResponseHandler;

/** How parsed JSON values are handed on; handler is the optional receiver of them. */
public final class ParserConfig {
    public PaymentResponseHandler handler;
}
