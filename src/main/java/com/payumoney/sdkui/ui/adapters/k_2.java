package com.payumoney.sdkui.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callbacks.FragmentCallback;
import models.PaymentEntity;
import payment.listener.OnItemSelectedListener;

/**
 * The rows of BankListDialogFragment: one title per bank or wallet. i hears the chosen item with
 * the tag h (ChoiceClickListener kind 4, which tells it once). The dialog (a j) keeps its own
 * index of the list.
 */
public final class k_2 extends RecyclerView.Adapter {
    public OnItemSelectedListener i;
    public final Object h;
    public final List items;

    public k_2(FragmentCallback callback, List items, j dialog, String tag) {
        this.i = callback;
        this.items = items;
        this.h = tag;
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
