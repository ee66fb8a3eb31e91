package payment;

import com.payumoney.core.SdkWebViewActivityNew;

/** The bank web page of a checkout, handed to DispatchRunnable kind 3 when the page is done. */
public final class PaymentWebHolder {
    public final SdkWebViewActivityNew activity;

    public PaymentWebHolder(SdkWebViewActivityNew activity) {
        this.activity = activity;
    }
}
