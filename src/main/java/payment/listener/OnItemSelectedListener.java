package payment.listener;

import payment.model.PaymentItem;

/** Told which option of a payment list was chosen; tag is the list's tag. */
public interface OnItemSelectedListener {
    void onItemSelected(PaymentItem item, Object tag);
}
