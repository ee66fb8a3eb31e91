package paymentui;

import app.payment.ui.BankListDialogFragment;

/**
 * The bank list opened as a search dialog (DispatchRunnable kinds 8 to 10 and ClickHandler type
 * 20 serve it): the same list, search box and index.
 */
public class SearchDialogFragment extends BankListDialogFragment {
}
