package app.payment.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payumoney.core.widget.ExpiryDate;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import app.card.CardInputWatcher;
import res.StringIds;
import app.res.ViewIds;
import app.payment.PaymentResponseHandler;
import app.theme.PaymentSession;
import cardform.EditorActionListener;
import cardform.FocusChangeListener;
import payment.PaymentErrorResult;
import payment.BinDetails;
import utils.DeviceIdProvider;

/**
 * Card entry of the checkout: number, expiry, CVV, an e-mail to save the card for, and the pay
 * button with the amount. CardNumberWatcher groups the number and looks up its BIN, the cardform
 * listeners check each field as it loses focus and pay on Done, and submit sends the card for the
 * session's payment (the outcome goes to the host activity, PaymentResponseHandler id 10).
 * Arguments: "amount", "is_split_pay", "wallet_balance", "email_format", "disable_save_card".
 */
public class CardFragment extends Fragment implements CardInputHost {
    public EditText cardNumberEditText, cardNumberInput, cvvEditText, cvvInput, emailInput;
    public ExpiryDate expiryInput;
    public TextView cardNumberErrorText, inputErrorText, emailErrorText, cardInfoLayout;
    public CompoundButton saveCardSwitch;
    public View saveCardInfoView;
    public CardIconView cardIconView;
    public Button payButton;
    /** Card network of the number's BIN (see DeviceIdProvider.getCardType). */
    public String cardType;
    public String amount = "0", emailFormat;
    /** True once the BIN lookup has answered for the number typed. */
    public boolean binVerified, isSplitPay;
    public final PaymentDetails paymentDetails = new PaymentDetails();
    public final Calendar calendar = Calendar.getInstance();

    /** The wallet part of a split payment; the card pays the rest. */
    public static final class PaymentDetails {
        public String walletBalance;
    }

    /** The card network's logo beside the number. */
    public static final class CardIconView extends ImageView {
        public CardIconView(Context context) {
            super(context);
        }

        public void setDrawable(Drawable drawable) {
            setImageDrawable(drawable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        amount = args.getString("amount", "0");
        isSplitPay = args.getBoolean("is_split_pay");
        paymentDetails.walletBalance = args.getString("wallet_balance");
        emailFormat = args.getString("email_format");
        // Form 1 is this card form, 2 the debit card form, for the listeners' casts.
        int form = this instanceof DebitCardFragment ? 2 : 1;
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        cardIconView = new CardIconView(context);
        root.addView(cardIconView);
        cardNumberEditText = cardNumberInput = field(root, new EditText(context), ViewIds.add_card_cardNumber, "Card number", form);
        cardNumberErrorText = label(root);
        cardInfoLayout = label(root);
        expiryInput = (ExpiryDate) field(root, new ExpiryDate(context), ViewIds.add_card_cardExpiry, "MM/YY", form);
        cvvEditText = cvvInput = field(root, new EditText(context), ViewIds.add_card_cardCvv, "CVV", form);
        inputErrorText = label(root);
        emailInput = field(root, new EditText(context), View.NO_ID, "E-mail", 0);
        emailErrorText = label(root);
        saveCardSwitch = new Switch(context);
        saveCardSwitch.setText("Save this card");
        root.addView(saveCardSwitch);
        saveCardInfoView = label(root);
        payButton = new Button(context);
        root.addView(payButton);
        cardNumberEditText.addTextChangedListener(new CardNumberWatcher(this, form - 1));
        expiryInput.addTextChangedListener(new CardInputWatcher(expiryInput, 0));
        cvvInput.addTextChangedListener(new TextChangeWatcher(this, 0));
        cvvInput.setOnEditorActionListener(new EditorActionListener(this, form));
        emailInput.addTextChangedListener(new TextChangeWatcher(this, 1));
        payButton.setOnClickListener(v -> {
            if (isInvalid()) {
                onInvalid();
            } else {
                submit();
            }
        });
        if (isSaveCardDisabled()) {
            disableSaveCard();
        }
        resetAmount();
        onInvalid();
        return root;
    }

    /** Adds an input; form > 0 makes it a card field checked by FocusChangeListener. */
    private EditText field(LinearLayout root, EditText input, int id, String hint, int form) {
        input.setId(id);
        input.setHint(hint);
        if (form > 0) {
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setOnFocusChangeListener(new FocusChangeListener(this, form));
        }
        root.addView(input);
        return input;
    }

    private TextView label(LinearLayout root) {
        TextView label = new TextView(root.getContext());
        label.setVisibility(View.INVISIBLE);
        root.addView(label);
        return label;
    }

    public void setCardIcon(Drawable drawable) {
        cardIconView.setDrawable(drawable);
    }

    public void updateAmount(double value) {
        payButton.setText(String.format(Locale.US, "Pay %.2f", value));
    }

    public void resetAmount() {
        updateAmount(DeviceIdProvider.parseAmount(amount));
    }

    /** Shows what the card pays when the wallet pays walletBalance of total. */
    public void updateSplitPayAmount(double total, double walletBalance) {
        updateAmount(Math.max(0, total - walletBalance));
    }

    public void enableSaveCard() {
        saveCardSwitch.setEnabled(true);
    }

    public void disableSaveCard() {
        saveCardSwitch.setChecked(false);
        saveCardSwitch.setEnabled(false);
    }

    public boolean isSaveCardDisabled() {
        return getArguments() != null && getArguments().getBoolean("disable_save_card");
    }

    public boolean validateCardNumber(boolean showError) {
        String number = cardNumberInput.getText().toString().replace(" ", "");
        boolean valid = number.length() >= 12 && number.length() <= 19 && DeviceIdProvider.isValidCardNumber(number, cardType);
        if (!valid && showError) {
            showError(StringIds.err_invalid_card, 5);
        }
        return valid;
    }

    /** A month and year not in the past; "SMAE" cards need none. */
    public boolean validateExpiry(boolean showError) {
        boolean valid = "SMAE".equalsIgnoreCase(cardType);
        if (!valid && expiryInput.getMonth() != null && expiryInput.getYear() != null) {
            try {
                int month = Integer.parseInt(expiryInput.getMonth().toString());
                int year = Integer.parseInt(expiryInput.getYear().toString());
                valid = month >= 1 && month <= 12 && (year > calendar.get(Calendar.YEAR)
                        || year == calendar.get(Calendar.YEAR) && month - 1 >= calendar.get(Calendar.MONTH));
            } catch (NumberFormatException e) {
                valid = false;
            }
        }
        if (!valid && showError) {
            showError(StringIds.err_invalid_expiry_date, 4);
        }
        return valid;
    }

    public boolean validateCvv(boolean showError) {
        boolean valid = DeviceIdProvider.isValidCvv(cvvInput.getText().toString(), cardType);
        if (!valid && showError) {
            showError(StringIds.err_invalid_cvv, 6);
        }
        return valid;
    }

    public boolean isInvalid() {
        return !(validateCardNumber(false) && validateExpiry(false) && validateCvv(false));
    }

    /** Shows message under the card number (field 5) or under expiry and CVV (4, 6). */
    public void showError(int message, int field) {
        TextView label = field == 5 ? cardNumberErrorText : inputErrorText;
        label.setText(message);
        label.setVisibility(View.VISIBLE);
        onInvalid();
    }

    public void onValid() {
        cardNumberErrorText.setVisibility(View.INVISIBLE);
        inputErrorText.setVisibility(View.INVISIBLE);
        payButton.setEnabled(true);
    }

    public void onInvalid() {
        payButton.setEnabled(false);
    }

    /** Sends the card for the session's payment. */
    public void submit() {
        PaymentSession session = PaymentSession.getInstance(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("paymentId", PaymentSession.paymentId);
        params.put("cardNumber", cardNumberInput.getText().toString().replace(" ", ""));
        params.put("expiryMonth", String.valueOf(expiryInput.getMonth()));
        params.put("expiryYear", String.valueOf(expiryInput.getYear()));
        params.put("cvv", cvvInput.getText().toString());
        params.put("email", emailInput.getText().toString());
        params.put("storeCard", String.valueOf(saveCardSwitch.isChecked()));
        session.post("/payment/app/postPayment", params, new PaymentResponseHandler(session, getActivity(), 10, "card_payment_api_tag"), 1);
    }

    /** The BIN lookup found the card: its network and bank. */
    @Override
    public void onEventReceived(BinDetails card, String tag) {
        binVerified = true;
        if (card.cardType != null) {
            cardType = card.cardType;
        }
        cardInfoLayout.setText(card.issuingBank);
        cardInfoLayout.setVisibility(card.issuingBank != null ? View.VISIBLE : View.GONE);
    }

    /** The BIN lookup failed (a call error). */
    @Override
    public void onStarted(String message, String tag) {
        binVerified = false;
    }

    /** The card number was refused before any call. */
    @Override
    public void onFailed(String message, String tag) {
        binVerified = false;
    }

    /** The server refused the BIN lookup. */
    @Override
    public void onStateChanged(PaymentErrorResult error, String tag) {
        binVerified = false;
    }
}
