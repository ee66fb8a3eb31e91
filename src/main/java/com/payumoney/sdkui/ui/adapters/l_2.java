package com.payumoney.sdkui.ui.adapters;

/** A list whose field a is the selected row (EpisodeClickListener's default kind). */
public final class l_2 {
    public int a;
}
