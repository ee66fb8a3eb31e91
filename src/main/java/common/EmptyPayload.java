package com.google.common.collect;

/** The payload of app.payment3.PaymentResponseHandler id 4; it carries no data. */
public final class j {
}
