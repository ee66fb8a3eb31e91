package app.payment.ui;

import android.view.View;

import java.util.HashMap;

import app.coroutines.PaymentRepository;
import res.ColorIds;
import res.StringIds;
import utils.AppHelpers;

/**
 * One listener class shared by several buttons. mode picks the action, and the holder supplies the
 * views.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final AmountFieldHolder host;
    public final int mode;

    public PaymentClickListener(AmountFieldHolder amountFieldHolder, int mode) {
        this.mode = mode;
        this.host = amountFieldHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AmountFieldHolder amountFieldHolder = this.host;
        switch (mode) {
            case 0:
                // The button's current label decides which event is logged: "Details" in any case
                // logs the show event, shows the details and relabels the button to hide them, and
                // any other text logs the hide event, hides them and labels it "Details" again.
                if (amountFieldHolder.detailsButton.getText().toString().equalsIgnoreCase("Details")) {
                    HashMap map = AppHelpers.mapOf("EventSource", "SDK", "page", "VerifyOTP");
                    PaymentRepository.logEvent(amountFieldHolder.getContext(), "ShowPaymentDetailsClicked", map);
                    amountFieldHolder.detailsLayout.setVisibility(View.VISIBLE);
                    amountFieldHolder.detailsButton.setText(StringIds.label_hide_details);
                    return;
                }
                HashMap map = AppHelpers.mapOf("EventSource", "SDK", "page", "VerifyOTP");
                PaymentRepository.logEvent(amountFieldHolder.getContext(), "HidePaymentDetailsClicked", map);
                amountFieldHolder.detailsLayout.setVisibility(View.GONE);
                amountFieldHolder.detailsButton.setText("Details");
                return;
            case 1:
                // This reveals the details and removes the button that opened them.
                amountFieldHolder.detailsLayout.setVisibility(View.VISIBLE);
                amountFieldHolder.containerView.setBackgroundColor(amountFieldHolder.getActivity().getResources().getColor(ColorIds.payumoney_white));
                amountFieldHolder.detailsButton.setVisibility(View.GONE);
                return;
            // Any mode other than 0 or 1 closes.
            default:
                amountFieldHolder.onCloseClicked();
                return;
        }
    }
}
