package callbacks;

import payment.listener.OnItemSelectedListener;

/** The host of the bank list dialog: hears the bank or wallet picked there (BankListAdapter.listener). */
public interface FragmentCallback extends OnItemSelectedListener {
}
