package com.payumoney.sdkui.ui.adapters;

/** The owner of ClickHandler type 16 and of an app.payment.PaymentHolder image load; neither has behaviour left in this app. */
public final class g_2 {
}
