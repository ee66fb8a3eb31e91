/*
 * Formats the card number field as the user types and keeps card type, length limits and BIN
 * lookups in step with its first six digits. Mode 0 serves a CardFragment and any other mode a
 * DebitCardFragment, both reached by casting listener. For each edit, beforeTextChanged stores the
 * old first six digits in prevBin. onTextChanged compares the new ones against prevBin to refresh
 * cardType and the length filters. afterTextChanged compares again to decide on a CardBinRequest,
 * then regroups the digits with spaces. Spaces are stripped before any digit is counted.
 */
package app.payment.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import api.CardBinRequest;
import app.payment.PaymentHolder;
import utils.DeviceIdProvider;

/**
 * This text watcher is used to handle card number logic on the fly..
 * It will handle formatting, BIN check calls
 */


public final class CardNumberWatcher implements TextWatcher {
    /**
     * Card type from DeviceIdProvider.getCardType for the current first six digits. It is null
     * while fewer than six digits are present, which forces a fresh lookup once six are reached.
     */
    public String cardType;
    /**
     * With 0, listener is cast to CardFragment; with every other value it is cast to
     * DebitCardFragment, so the mode must match the host passed in.
     */
    public int mode;
    public final CardInputHost listener;
    /**
     * First six digits of the text before the current edit, or empty when that text had fewer than
     * six.
     */
    public String prevBin;

    public CardNumberWatcher(CardInputHost host, int mode) {
        this.mode = mode;
        this.listener = host;
        this.prevBin = "";
        this.cardType = null;
    }

    public CardNumberWatcher(CardFragment fragment) {
        this(fragment, 0);
    }

    public CardNumberWatcher(DebitCardFragment fragment) {
        this(fragment, 1);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Both branches do the same. For "4111 11" the digits are "411111", so prevBin becomes
        // "411111"; for "4111 1" only five digits remain and prevBin is cleared.
        switch (mode) {
            case 0:
                if (s.toString().replace(" ", "").length() >= 6) {
                    prevBin = s.toString().replace(" ", "").subSequence(0, 6).toString();
                } else {
                    prevBin = "";
                }
                break;
            default:
                if (s.toString().replace(" ", "").length() >= 6) {
                    prevBin = s.toString().replace(" ", "").subSequence(0, 6).toString();
                } else {
                    prevBin = "";
                }
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        switch (mode) {
            case 0:
                final CardFragment mCardFragment = (CardFragment) listener;
                mCardFragment.cardNumberErrorText.setVisibility(View.INVISIBLE);
                if (s.toString().replace(" ", "").length() >= 6) {

                    //determine the card type if it not already calculated
                    if (cardType == null || !prevBin.equalsIgnoreCase(s.toString().replace(" ", "").subSequence(0, 6).toString())) {
                        // Runs only when no type is cached or the edit changed the first six
                        // digits, so typing past the sixth digit reuses the cached type.
                        cardType = DeviceIdProvider.getCardType(s.toString().replace(" ", "").subSequence(0, 6).toString());
                    }
                    //Apply restrictions based on card type
                    if (cardType != null && cardType.length() > 1) {
                        // The number limits include the group spaces. AMEX allows 15 digits plus 2
                        // spaces (17) and a 4-digit CVV. MAST and DINR allow 16 digits plus 3
                        // spaces (19), and other types 19 digits plus 4 spaces (23), both with a
                        // 3-digit CVV. setFilters replaces the field's whole filter list.
                        if ("AMEX".equals(cardType)) {
                            mCardFragment.cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                        } else {
                            mCardFragment.cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        }

                        if ("AMEX".equals(cardType)) {
                            mCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        } else if ("MAST".equals(cardType) || "DINR".equals(cardType)) {
                            mCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        } else {
                            mCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        }
                    } else {
                        mCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                    }
                } else {
                    // Dropping below six digits clears the cached type and restores the save-card
                    // switch to checked and enabled with its info hidden. The reset is skipped
                    // when either view is null.
                    cardType = null;
                    //Reset save card switch state
                    if(mCardFragment.saveCardSwitch!=null && mCardFragment.saveCardInfoView!=null){
                        mCardFragment.saveCardSwitch.setChecked(true);
                        mCardFragment.saveCardSwitch.setEnabled(true);
                        mCardFragment.saveCardInfoView.setVisibility(View.GONE);
                    }

                }
                break;
            default:
                //For debit cards
                final DebitCardFragment mDebitCardFragment = (DebitCardFragment) listener;
                mDebitCardFragment.cardNumberErrorText.setVisibility(View.INVISIBLE);
                if (s.toString().replace(" ", "").length() >= 6) {

                    //determine the card type if it not already calculated
                    if (cardType == null || !prevBin.equalsIgnoreCase(s.toString().replace(" ", "").subSequence(0, 6).toString())) {
                        cardType = DeviceIdProvider.getCardType(s.toString().replace(" ", "").subSequence(0, 6).toString());
                    }
                    //Apply restrictions based on card type
                    if (cardType != null && cardType.length() > 1) {
                        if ("AMEX".equals(cardType)) {
                            mDebitCardFragment.cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                        } else {
                            mDebitCardFragment.cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                        }

                        if ("AMEX".equals(cardType)) {
                            mDebitCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                        } else if ("MAST".equals(cardType) || "DINR".equals(cardType)) {
                            mDebitCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                        } else {
                            mDebitCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                        }
                    } else {
                        mDebitCardFragment.cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
                    }
                } else {
                    cardType = null;
                    // The debit host also forgets its BIN details and runs resetSaveCardState
                    // before the switch is restored.
                    mDebitCardFragment.binDetails = null;


                    //Reset save card switch state

                    if(mDebitCardFragment.saveCardSwitch!=null && mDebitCardFragment.saveCardInfoView!=null){
                        mDebitCardFragment.resetSaveCardState();
                        mDebitCardFragment.saveCardSwitch.setChecked(true);
                        mDebitCardFragment.saveCardSwitch.setEnabled(true);
                        mDebitCardFragment.saveCardInfoView.setVisibility(View.GONE);
                    }
                }
                // Re-evaluated after every debit edit, whatever the digit count.
                DebitCardFragment.updateProceedButton(mDebitCardFragment);
                break;
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {

        switch (mode) {
            case 0:
                final CardFragment mCardFragment = (CardFragment) listener;

                if (s.toString().replace(" ", "").length() >= 6) {
                    // Sends a request only when the edit changed the first six digits. Typing a
                    // seventh digit keeps them equal to prevBin and sends nothing; pasting a
                    // number or editing an early digit sends one tagged "card_bin_api_tag" plus
                    // the new six digits, with the full digit string and no spaces.
                    if (!prevBin.equalsIgnoreCase(s.toString().replace(" ", "").subSequence(0, 6).toString())) {
                        new CardBinRequest(mCardFragment, (Context) PaymentHolder.secondaryInstance.first, s.toString().replace(" ", ""), "card_bin_api_tag" + s.toString().replace(" ", "").subSequence(0, 6).toString());
                        mCardFragment.binVerified = false;
                        mCardFragment.setCardIcon(null);
                    }
                } else {
                    //Reset to default
                    mCardFragment.cardInfoLayout.setVisibility(View.GONE);
                    mCardFragment.setCardIcon(null);
                    // Below six digits the shown amount is recomputed. Split pay passes the parsed
                    // amount and wallet balance to updateSplitPayAmount; otherwise the amount is
                    // reset and reapplied. amount must hold a number, since Double.parseDouble
                    // throws otherwise.
                    if (mCardFragment.isSplitPay) {
                        mCardFragment.updateSplitPayAmount(Double.parseDouble(mCardFragment.amount), DeviceIdProvider.parseAmount(mCardFragment.paymentDetails.walletBalance));
                    } else {
                        mCardFragment.resetAmount();
                        mCardFragment.updateAmount(Double.parseDouble(mCardFragment.amount));
                    }
                }

                if (cardType != null && cardType.length() > 1 && cardType.equalsIgnoreCase("AMEX")) {
                    int i = 0;
                    // Each delete or insert on s re-enters this watcher. A pass over text that is
                    // already grouped therefore must change nothing, and it doesn't, because kept
                    // spaces sit exactly where insertion would place them.
                    while (i < s.length()) {
                        if (' ' == s.charAt(i)) {
                            int cl = i + 1;
                            // AMEX groups run 4-6-5, so with cl counted from 1, a space survives
                            // only at positions 5 or 12, and never as the last character, which
                            // drops a space left dangling by a backspace. continue skips i++
                            // because the deletion shifts the next character into index i.
                            if ((cl != 5 && cl != 12) || cl == s.length()) {
                                s.delete(i, i + 1);
                                continue;
                            }
                        }
                        i++;
                    }

                    // Inserts at index 4 and then 11: "378282246310005" becomes "3782 82246310005"
                    // and then "3782 822463 10005", 17 characters. A space already present is not
                    // a digit, so nothing is doubled.
                    for (int j = 4; j < s.length(); j += 7) {
                        if ("0123456789".indexOf(s.charAt(j)) >= 0) {
                            s.insert(j, " ");
                        }
                    }
                } else {
                    // Other types use groups of four, keeping a space only where its 1-based
                    // position is a multiple of five (indices 4, 9, 14, 19) and not at the end.
                    int i = 0;
                    while (i < s.length()) {
                        if (' ' == s.charAt(i)) {
                            int cl = i + 1;
                            if ((cl % 5 != 0) || cl == s.length()) {
                                s.delete(i, i + 1);
                                continue;
                            }
                        }
                        i++;
                    }

                    // For "41111111" a space goes in at index 4, giving "4111 1111"; j then moves
                    // to 9, past the end.
                    for (int j = 4; j < s.length(); j += 5) {
                        if ("0123456789".indexOf(s.charAt(j)) >= 0) {
                            s.insert(j, " ");
                        }
                    }
                }

                // When the cursor lands just after a space, it is moved back one so it sits before
                // that space.
                if (mCardFragment.cardNumberEditText.getSelectionStart() > 0
                        && s.charAt(mCardFragment.cardNumberEditText.getSelectionStart() - 1) == ' ') {
                    mCardFragment.cardNumberEditText.setSelection(mCardFragment.cardNumberEditText.getSelectionStart() - 1);
                }
                break;
            default:
                // Repeats the steps above with three differences: a changed BIN or a short number
                // shows defaultCardIcon, no verified flag is touched, and no amount is recomputed.
                final DebitCardFragment mDebitCardFragment = (DebitCardFragment) listener;

                if (s.toString().replace(" ", "").length() >= 6) {
                    if (!prevBin.equalsIgnoreCase(s.toString().replace(" ", "").subSequence(0, 6).toString())) {
                        new CardBinRequest(mDebitCardFragment, (Context) PaymentHolder.secondaryInstance.first, s.toString().replace(" ", ""), "card_bin_api_tag" + s.toString().replace(" ", "").subSequence(0, 6).toString());
                        mDebitCardFragment.setCardIcon(mDebitCardFragment.defaultCardIcon);
                    }
                } else {
                    //Reset to default
                    mDebitCardFragment.cardInfoLayout.setVisibility(View.GONE);
                    mDebitCardFragment.setCardIcon(mDebitCardFragment.defaultCardIcon);
                }

                if (cardType != null && cardType.length() > 1 && cardType.equalsIgnoreCase("AMEX")) {
                    int i = 0;
                    while (i < s.length()) {
                        if (' ' == s.charAt(i)) {
                            int cl = i + 1;
                            if ((cl != 5 && cl != 12) || cl == s.length()) {
                                s.delete(i, i + 1);
                                continue;
                            }
                        }
                        i++;
                    }

                    for (int j = 4; j < s.length(); j += 7) {
                        if ("0123456789".indexOf(s.charAt(j)) >= 0) {
                            s.insert(j, " ");
                        }
                    }
                } else {
                    int i = 0;
                    while (i < s.length()) {
                        if (' ' == s.charAt(i)) {
                            int cl = i + 1;
                            if ((cl % 5 != 0) || cl == s.length()) {
                                s.delete(i, i + 1);
                                continue;
                            }
                        }
                        i++;
                    }

                    for (int j = 4; j < s.length(); j += 5) {
                        if ("0123456789".indexOf(s.charAt(j)) >= 0) {
                            s.insert(j, " ");
                        }
                    }
                }

                if (mDebitCardFragment.cardNumberEditText.getSelectionStart() > 0
                        && s.charAt(mDebitCardFragment.cardNumberEditText.getSelectionStart() - 1) == ' ') {
                    mDebitCardFragment.cardNumberEditText.setSelection(mDebitCardFragment.cardNumberEditText.getSelectionStart() - 1);
                }
                break;
        }
    }
}
