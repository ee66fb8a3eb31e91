package com.payumoney.sdkui.ui.adapters;

import java.util.List;

/** Told the bank list to show (BankListDialogFragment re-indexes it). */
public interface BankListHost {
    void updateIndex(List list);
}
