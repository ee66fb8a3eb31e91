package com.payumoney.sdkui.ui.adapters;

/** The owner of ClickHandler type 17; that click has no behaviour left in this app. */
public final class m_2 {
}
