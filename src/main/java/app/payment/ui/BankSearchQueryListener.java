package app.payment.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;

import app.home.DispatchRunnable;
import models.PaymentEntity;
import paymentui.BankSearchHolder;

/**
 * The bank list's search box: the list shows the entries whose title contains the text typed;
 * submitting takes the focus from the box (DispatchRunnable kind 14).
 */
public final class BankSearchQueryListener extends BankSearchHolder implements SearchView.OnQueryTextListener {
    public BankSearchQueryListener(BankListDialogFragment fragment) {
        super(fragment);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 14));
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        ArrayList<PaymentEntity> shown = new ArrayList<>();
        for (PaymentEntity entity : fragment.netBankingList) {
            if (entity.title.toLowerCase().contains(query.toLowerCase())) {
                shown.add(entity);
            }
        }
        fragment.bankRecyclerView.setAdapter(new com.payumoney.sdkui.ui.adapters.BankListAdapter(fragment.selectionCallback, shown, fragment, "wallet_list_dialog"));
        return true;
    }
}
