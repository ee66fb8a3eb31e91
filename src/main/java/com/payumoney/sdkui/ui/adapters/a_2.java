package com.payumoney.sdkui.ui.adapters;

/** The owner of app.ui.mode.ClickHandler type 15; that click has no behaviour left in this app. */
public final class a_2 {
}
