package app.resources;

import app.res.R;

/** String ids (R.string), under the names the code uses. Kept apart because code names this class in full. */
public final class AppStrings {
    public static final int select_payment_method = R.string.select_payment_method;
}
