package app.payment.ui;

import android.content.IntentFilter;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.card.CardInputWatcher;
import app.downloads.MultiActionReceiver;
import app.home.DispatchRunnable;
import app.payment.PaymentResponseHandler;
import res.StringIds;
import app.theme.PaymentSession;
import cardform.EditorActionListener;
import utils.DeviceIdProvider;

/**
 * Quick pay: the amount to pay and the one-time code the checkout sends by SMS (filled in from
 * the SMS by MultiActionReceiver). Details opens the payment details (PaymentClickListener 1),
 * Close leaves (PaymentClickListener 2); Pay, or Done on the amount, submits. Argument "details":
 * the text of the details.
 */
public class AmountFieldHolder extends Fragment {
    public View containerView, detailsLayout;
    public EditText amountInput, amountField;
    public TextView amountErrorText, detailsButton;
    /** One button under both names. */
    public Button payButton, payNowButton;
    public BroadcastReceiver smsReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        containerView = root;
        amountInput = new EditText(getActivity());
        amountInput.setHint("Amount");
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountInput.addTextChangedListener(new CardInputWatcher(this, 1));
        amountInput.setOnEditorActionListener(new EditorActionListener(this, 0));
        amountErrorText = new TextView(getActivity());
        amountField = new EditText(getActivity());
        amountField.setHint("Code sent by SMS");
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER);
        detailsButton = new TextView(getActivity());
        detailsButton.setText("Details");
        detailsButton.setOnClickListener(new PaymentClickListener(this, 1));
        TextView details = new TextView(getActivity());
        details.setText(getArguments() != null ? getArguments().getString("details") : null);
        details.setVisibility(View.GONE);
        detailsLayout = details;
        payButton = payNowButton = new Button(getActivity());
        payButton.setOnClickListener(v -> submitAmount(null, amountInput.getText().toString().trim()));
        Button close = new Button(getActivity());
        close.setText("Close");
        close.setOnClickListener(new PaymentClickListener(this, 2));
        for (View view : new View[]{amountInput, amountErrorText, amountField, detailsButton, detailsLayout, payButton, close}) {
            root.addView(view);
        }
        setButtonState(payNowButton, StringIds.quick_pay_amount_now, 150, false);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (smsReceiver == null) {
            smsReceiver = new MultiActionReceiver(this, 4);
            getActivity().registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    public void onCloseClicked() {
        getActivity().onBackPressed();
    }

    /** Labels button with text, fades it to alpha (of 255) and enables or disables it. */
    public void setButtonState(View button, int text, int alpha, boolean enabled) {
        ((TextView) button).setText(text);
        button.setAlpha(alpha / 255f);
        button.setEnabled(enabled);
    }

    /**
     * Pays amount, with the SMS code, for the payment paymentId (the session's payment when null);
     * the outcome goes to the host activity (PaymentResponseHandler id 10). The pay button rests
     * for two seconds (DispatchRunnable kind 11 enables it again).
     */
    public void submitAmount(String paymentId, String amount) {
        if (DeviceIdProvider.parseAmount(amount) <= 0) {
            amountErrorText.setText("Enter a valid amount");
            amountErrorText.setVisibility(View.VISIBLE);
            return;
        }
        payButton.setEnabled(false);
        payButton.setClickable(false);
        PaymentSession session = PaymentSession.getInstance(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("paymentId", paymentId != null ? paymentId : PaymentSession.paymentId);
        params.put("amount", amount);
        params.put("otp", amountField.getText().toString());
        session.post("/payment/app/postPayment", params, new PaymentResponseHandler(session, getActivity(), 10, "quick_pay_api_tag"), 1);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 11), 2000);
    }
}
