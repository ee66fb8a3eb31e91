package app.ids;

import app.res.R;

/** View and menu-item ids (R.id), under the names the code uses. */
public final class WidgetIds {
    public static final int appIconView = R.id.appIconView;
    public static final int appNameView = R.id.appNameView;
    public static final int cancelPaymentButton = R.id.cancelPaymentButton;
    public static final int recycler_view = R.id.recycler_view;
}
