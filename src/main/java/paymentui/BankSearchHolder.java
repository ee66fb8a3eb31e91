package paymentui;

import app.payment.ui.BankListDialogFragment;

/** A bank list dialog whose search box DispatchRunnable kind 14 takes the focus from. */
public class BankSearchHolder {
    public final BankListDialogFragment fragment;

    public BankSearchHolder(BankListDialogFragment fragment) {
        this.fragment = fragment;
    }
}
