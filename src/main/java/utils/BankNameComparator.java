package utils;

import java.util.Comparator;

import app.payment.ui.BankListDialogFragment;
import models.PaymentEntity;

/** Orders banks by title, ignoring case. */
public final class BankNameComparator implements Comparator<PaymentEntity> {
    public final BankListDialogFragment fragment;

    public BankNameComparator(BankListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PaymentEntity a, PaymentEntity b) {
        return a.title.compareToIgnoreCase(b.title);
    }
}
