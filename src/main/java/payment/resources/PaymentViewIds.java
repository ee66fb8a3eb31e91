package payment.resources;

import app.res.R;

/** View and menu-item ids (R.id), under the names the code uses. */
public final class PaymentViewIds {
    public static final int etEnterVpa = R.id.etEnterVpa;
}
