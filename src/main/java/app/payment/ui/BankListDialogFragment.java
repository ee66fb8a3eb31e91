/*
 * Shows a dialog titled "Select Wallet" that lists PaymentEntity items passed as a parcelable list
 * under "net_banking_list". onCreate stores that list in netBankingList. onCreateView hands the
 * list to the adapter and sorts it with BankNameComparator. It then fills the sticky letter index
 * from the sorted titles and wires the row-touch, search, dismiss and delayed DispatchRunnable
 * hooks. updateIndex repeats the sort and index build for whatever list it receives.
 */
package app.payment.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.payumoney.sdkui.ui.widgets.StickyHeaderIndex;

import app.R;
import app.home.DispatchRunnable;
import app.ui.listeners.BackKeyDismissListener;
import app.ui.recycler.ErrorLogger;
import app.ui.recycler.RecyclerClickListener;
import callbacks.FragmentCallback;
import app.ui.mode.ClickHandler;
import models.PaymentEntity;
import utils.BankNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment which lists netbanking and wallets
 */
public class BankListDialogFragment extends DialogFragment implements com.payumoney.sdkui.ui.adapters.BankListHost {
    public StickyHeaderIndex stickyHeaderIndex;
    public RecyclerView bankRecyclerView;
    /**
     * Set only in onCreate from the arguments and stays null without them. onCreateView sorts and
     * indexes it unconditionally, so the arguments must carry this list.
     */
    public ArrayList<PaymentEntity> netBankingList;
    public FragmentCallback selectionCallback;
    public com.payumoney.sdkui.ui.adapters.BankListAdapter bankAdapter;
    public SearchView searchView;
    public ImageView dismissButton;
    public RecyclerClickListener itemTouchListener;
    public RelativeLayout bankListLayout;

    @Override
    public void updateIndex(final List netBankingList) {
        Collections.sort(netBankingList, new BankNameComparator(this));
        stickyHeaderIndex.setDataSet(buildIndexLetters(netBankingList));
        // Hides the index's inner view a. INVISIBLE keeps its layout space, unlike GONE.
        stickyHeaderIndex.getStickyHeaderIndex().a.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns one uppercased first letter per item, in list order; titles "axis" then "HDFC" give
     * {'A','H'}. An empty list gives an empty array. An empty title would throw on charAt(0), so
     * every title needs at least one character.
     */
    public char[] buildIndexLetters(List<PaymentEntity> data) {
        char[] chars = new char[data.size()];

        int i = 0;

        for (PaymentEntity item : data)
            chars[i++] = Character.toUpperCase(item.title.charAt(0));

        return chars;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("transaction_type");
            getArguments().getBoolean("is_split_pay");
            netBankingList = getArguments().getParcelableArrayList("net_banking_list");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_bank_list, container,
                false);

        // Any exception from getDialog, getWindow or requestFeature is caught, so the rest of the
        // view is still built.
        try {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (final Exception e) {
            ErrorLogger.getInstance();
        }

        bankRecyclerView = (RecyclerView) view
                .findViewById(R.id.enabled_bank_recycler_view);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchView = (SearchView) view.findViewById(R.id.bank_filter_search_view);
        dismissButton = (ImageView) view.findViewById(R.id.img_dismiss_dialog);
        stickyHeaderIndex = (StickyHeaderIndex) view.findViewById(R.id.sticky_index_container);
        bankListLayout = (RelativeLayout) view.findViewById(R.id.layout_get_bank_list);
        TextView textView = (TextView) view.findViewById(R.id.textview_dialogfragment_title);

        textView.setText("Select Wallet");

        bankAdapter = new com.payumoney.sdkui.ui.adapters.BankListAdapter(selectionCallback,
                    netBankingList, BankListDialogFragment.this,"wallet_list_dialog");

        bankRecyclerView.setAdapter(bankAdapter);

        // The list is sorted in place after the adapter has received it, and the index letters
        // below come from this sorted order.
        Collections.sort(netBankingList, new BankNameComparator(this));

        stickyHeaderIndex.setDataSet(buildIndexLetters(netBankingList));
        stickyHeaderIndex.setOnScrollListener(bankRecyclerView);
        bankListLayout.setVisibility(View.VISIBLE);
        itemTouchListener=new RecyclerClickListener(getActivity(), new WalletClickCallback(this));
        bankRecyclerView.addOnItemTouchListener(itemTouchListener);

        dismissButton.setOnClickListener(new ClickHandler(this, 23));

        searchView.setOnQueryTextListener(new BankSearchQueryListener(this));

        // Runs DispatchRunnable with mode 12 about 300 ms later on the current thread's looper,
        // after this method has already returned the view.
        new Handler(Looper.myLooper()).postDelayed(new DispatchRunnable(this, 12), 300);

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        selectionCallback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Stretches the dialog window to full width and height on every resume; the try block
            // covers a missing dialog in the same way as onCreateView.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().setOnKeyListener(new BackKeyDismissListener(this, 3));
        } catch (final Exception e) {
            ErrorLogger.getInstance();
        }
    }
}
