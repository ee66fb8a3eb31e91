// Stand-in for the pay-gateway SDK's flow manager: the request code and extra of the payment result.
package com.payumoney.sdkui.ui.utils;

public final class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";

    private PayUmoneyFlowManager() {
    }
}
