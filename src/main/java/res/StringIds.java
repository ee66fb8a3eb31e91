package res;

import app.res.R;

/** String ids (R.string), under the names the code uses. */
public final class StringIds {
    public static final int err_invalid_card = R.string.err_invalid_card;
    public static final int err_invalid_cvv = R.string.err_invalid_cvv;
    public static final int err_invalid_expiry_date = R.string.err_invalid_expiry_date;
    public static final int label_hide_details = R.string.label_hide_details;
    public static final int label_netBanking_header = R.string.label_netBanking_header;
    public static final int label_view_details = R.string.label_view_details;
    public static final int quick_pay_amount_now = R.string.quick_pay_amount_now;
}
