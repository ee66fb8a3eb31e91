package com.google.common.collect;

/** The payload of app.payment.PaymentResponseHandler id 4; it carries no data. */
public final class j {
}
