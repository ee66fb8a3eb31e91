package com.payumoney.sdkui.ui.adapters;

/** A list whose field selectedPosition is the selected row (EpisodeClickListener's default kind). */
public final class SelectableAdapter {
    public int selectedPosition;
}
