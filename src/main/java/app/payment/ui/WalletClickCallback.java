package app.payment.ui;

import app.ui.gesture.PageClickListener;

/**
 * A tap on a row of the wallet list closes the list; the list's adapter reports the chosen wallet
 * (ChoiceClickListener kind 4).
 */
public final class WalletClickCallback implements PageClickListener {
    public final BankListDialogFragment fragment;

    public WalletClickCallback(BankListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.dismiss();
    }
}
