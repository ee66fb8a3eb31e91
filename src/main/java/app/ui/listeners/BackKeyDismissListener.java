/*
 * Handles key presses on dialogs for four kinds of host, chosen by kind: a HomeActivity dialog, an
 * OtpDialogFragment, or a BankListDialogFragment with or without event logging. Each kind casts
 * host to its own type, so the host passed to the constructor must match the kind or the cast
 * throws ClassCastException.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.belvotec.webseries.ui.activities.HomeActivity;

import java.util.HashMap;

import app.coroutines.PaymentRepository;
import app.payment.ui.BankListDialogFragment;
import cardform.OtpDialogFragment;
import utils.AppHelpers;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {

    /**
     * Selects the branch in onKey: 0 for the home dialog, 1 for the OTP fragment, 2 for the logged
     * bank list, and any other value for the bank list without logging.
     */
    public final int kind;
    public final Object host;

    public BackKeyDismissListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        HashMap<String, String> hashMap;
        switch (kind) {
            case 0:
                if (i == KeyEvent.KEYCODE_BACK) {
                    ((HomeActivity) host).dialog.dismiss();
                }
                // Kind 0 returns true for every key, so the dialog receives no key events at all;
                // only Back does anything.
                return true;
            // Kinds 1 and 2 log a "BackButtonClicked" event tagged with the page name, then dismiss
            // the dialog. Non-Back keys return false and are left to the dialog.
            case 1:
                if (i == KeyEvent.KEYCODE_BACK) {
                    hashMap = AppHelpers.mapOf("EventSource", "SDK", "page", "Login");
                    PaymentRepository.logEvent(((OtpDialogFragment) host).getContext(), "BackButtonClicked", hashMap);
                    ((OtpDialogFragment) host).dismiss();
                    return true;
                }
                return false;
            case 2:
                if (i == KeyEvent.KEYCODE_BACK) {
                    hashMap = AppHelpers.mapOf("EventSource", "SDK", "page", "MoreNetBank");
                    PaymentRepository.logEvent(((BankListDialogFragment) host).getContext(), "BackButtonClicked", hashMap);
                    ((BankListDialogFragment) host).dismiss();
                    return true;
                }
                return false;
            // Dismisses the same fragment type as kind 2 but sends no BackButtonClicked event.
            default:
                if (i == KeyEvent.KEYCODE_BACK) {
                    ((BankListDialogFragment) host).dismiss();
                    return true;
                }
                return false;
        }
    }
}
