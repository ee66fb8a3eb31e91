package cardform;

import android.view.View;

import androidx.fragment.app.Fragment;

import utils.DeviceIdProvider;

import res.StringIds;
import app.res.ViewIds;

import java.util.Calendar;

import app.payment.ui.CardFragment;
import app.payment.ui.DebitCardFragment;

/**
 * type selects the host: 0 is OtpDialogFragment, 1 is CardFragment, and anything else is
 * DebitCardFragment.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Fragment fragment;
    public final int type;

    public FocusChangeListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Fragment hostFragment = this.fragment;
        switch (this.type) {
            case 0:
                ((OtpDialogFragment) hostFragment).getClass();
                throw null;
            case 1:
                CardFragment cardFragment = (CardFragment) hostFragment;
                // A null card type becomes empty, so the validators and equalsIgnoreCase below
                // never get null.
                if (cardFragment.cardType == null) {
                    cardFragment.cardType = "";
                }
                if (view.getId() == ViewIds.add_card_cardNumber) {
                    // Fields are validated only when they lose focus, not when they gain it.
                    if (!hasFocus) {
                        // Spaces are removed first, so "4111 1111 1111 1111" counts as 16 digits.
                        String cardNumber = cardFragment.cardNumberInput.getText().toString().replace(" ", "");
                        if (cardNumber == null || cardNumber.trim() == null || cardNumber.trim().length() == 0) {
                            cardFragment.showError(StringIds.err_invalid_card, 5);
                        } else if (cardNumber.length() < 12 || cardNumber.length() > 19) {
                            cardFragment.showError(StringIds.err_invalid_card, 5);
                        } else if (!DeviceIdProvider.isValidCardNumber(cardNumber, cardFragment.cardType)) {
                            cardFragment.showError(StringIds.err_invalid_card, 5);
                        } else {
                            cardFragment.onValid();
                        }
                    }
                } else if (view.getId() != ViewIds.add_card_cardExpiry) {
                    if (view.getId() == ViewIds.add_card_cardCvv && !hasFocus) {
                        if (!DeviceIdProvider.isValidCvv(cardFragment.cvvInput.getText().toString(), cardFragment.cardType)) {
                            cardFragment.showError(StringIds.err_invalid_cvv, 6);
                        } else {
                            cardFragment.onValid();
                        }
                    }
                } else if (!hasFocus) {
                    // Calendar.MONTH is zero-based (January is 0), hence month -
                    // 1. In March (2), expiry month 02 gives 1 < 2 and is rejected, while 03
                    // passes. A missing month or year becomes -1, and non-numeric text makes
                    // parseInt throw.
                    int month = (cardFragment.expiryInput.getText() == null || cardFragment.expiryInput.getMonth() == null) ? -1 : Integer.parseInt(cardFragment.expiryInput.getMonth().toString());
                    int year = (cardFragment.expiryInput.getText() == null || cardFragment.expiryInput.getYear() == null) ? -1 : Integer.parseInt(cardFragment.expiryInput.getYear().toString());
                    Calendar calendar = cardFragment.calendar;
                    // Expiry in the past is rejected unless the card type is SMAE
                    if ((year < calendar.get(Calendar.YEAR) || (year == calendar.get(Calendar.YEAR) && month - 1 < calendar.get(Calendar.MONTH))) && !cardFragment.cardType.equalsIgnoreCase("SMAE")) {
                        cardFragment.showError(StringIds.err_invalid_expiry_date, 4);
                    } else if ((cardFragment.expiryInput.getMonth() == null || cardFragment.expiryInput.getYear() == null) && !cardFragment.cardType.equalsIgnoreCase("SMAE")) {
                        cardFragment.showError(StringIds.err_invalid_expiry_date, 4);
                    } else {
                        cardFragment.onValid();
                    }
                }
                // After any field check, the whole form is re-evaluated, and this result overrides
                // the field-level onValid above.
                if (!hasFocus && cardFragment.getActivity() != null && !cardFragment.getActivity().isFinishing()) {
                    if (cardFragment.isInvalid()) {
                        cardFragment.onInvalid();
                        return;
                    } else {
                        cardFragment.onValid();
                        return;
                    }
                }
                return;
            default:
                DebitCardFragment debitCardFragment = (DebitCardFragment) hostFragment;
                if (debitCardFragment.cardType == null) {
                    debitCardFragment.cardType = "";
                }
                if (view.getId() == ViewIds.add_card_cardNumber) {
                    if (!hasFocus) {
                        debitCardFragment.validateCardNumber(true);
                    }
                } else if (view.getId() == ViewIds.add_card_cardExpiry) {
                    if (!hasFocus) {
                        debitCardFragment.validateExpiry(true);
                    }
                } else if (view.getId() == ViewIds.add_card_cardCvv && !hasFocus) {
                    debitCardFragment.validateCvv(true);
                }
                // The form-wide check runs after any field loses focus, in addition to the
                // per-field validation.
                if (!hasFocus) {
                    DebitCardFragment.isFormValid(debitCardFragment);
                    return;
                }
                return;
        }
    }
}
