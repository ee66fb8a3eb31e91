// Stand-in for the pay-gateway SDK's payment screen: ends with the result its handlers report.
package com.payumoney.sdkui.ui.activities;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import payment.model.TransactionStatus;

public class PayUmoneyActivity extends Activity {
    /**
     * The payment failed or was turned down (tag names the request): the screen ends with
     * RESULT_CANCELED and the error in the "result" extra.
     */
    public void J(String tag) {
        setResult(RESULT_CANCELED, new Intent().putExtra("result", new ResultModel(new ResultModel.ErrorInfo("Payment failed: " + tag))));
        finish();
    }

    /**
     * The gateway confirmed the payment (the gateway stand-ins never do): the screen ends with
     * RESULT_OK and a SUCCESSFUL TransactionResponse holding the result's text.
     */
    public void G(Object paymentResult) {
        TransactionResponse response = new TransactionResponse(TransactionStatus.SUCCESSFUL, String.valueOf(paymentResult), null);
        setResult(RESULT_OK, new Intent().putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE, response));
        finish();
    }
}
