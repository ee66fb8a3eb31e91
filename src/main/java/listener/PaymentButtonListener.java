package listener;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belvotec.webseries.Pay.EasyUPIPayment;
import com.belvotec.webseries.Pay.PayActivity;
import com.belvotec.webseries.ui.activities.CashActivity;

import app.payment.PaymentHolder;
import app.upi.PaymentDetails;

/**
 * Click on a payment screen's button; mode 3: EasyUPIPayment's pay button starts the UPI payment
 * from the form; mode 4: PayActivity's "send screenshot" opens the cash screen with the same plan
 * extras, where the payment screenshot is uploaded.
 */
public final class PaymentButtonListener implements View.OnClickListener {
    public final Object activity;
    public final int mode;

    public PaymentButtonListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** The field's text, or null when it is empty, so buildRequest names the missing field. */
    static String text(EditText field) {
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    @Override
    public void onClick(View v) {
        if (mode == 3) {
            EasyUPIPayment form = (EasyUPIPayment) activity;
            PaymentDetails details = new PaymentDetails();
            details.payeeVpa = text(form.vpaField);
            details.payeeName = text(form.nameField);
            details.transactionId = text(form.transactionIdField);
            details.transactionRefId = text(form.transactionRefIdField);
            details.description = text(form.descriptionField);
            details.amount = text(form.amountField);
            try {
                // PaymentHolder(second, first): the activity goes to first, the details to second.
                new PaymentHolder(details, form).buildRequest().start();
            } catch (Exception e) {
                Toast.makeText(form, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (mode == 4) {
            PayActivity pay = (PayActivity) activity;
            pay.startActivity(new Intent(pay, CashActivity.class).putExtras(pay.getIntent()));
        }
    }
}
