package com.payumoney.sdkui.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callbacks.FragmentCallback;
import models.PaymentEntity;
import payment.listener.OnItemSelectedListener;

/**
 * The rows of BankListDialogFragment: one title per bank or wallet. listener hears the chosen item
 * with the tag (ChoiceClickListener kind 4, which tells it once). The dialog (a BankListHost)
 * keeps its own index of the list.
 */
public final class BankListAdapter extends RecyclerView.Adapter {
    public OnItemSelectedListener listener;
    public final Object tag;
    public final List items;

    public BankListAdapter(FragmentCallback callback, List items, BankListHost dialog, String tag) {
        this.listener = callback;
        this.items = items;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 32, 32, 32);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((PaymentEntity) items.get(position)).title);
    }
}
