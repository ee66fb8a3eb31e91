package res;

import app.res.R;

/** Style ids (R.style), under the names the code uses. */
public final class Styles {
    public static final int PayUAppThemedefault = R.style.PayUAppThemedefault;
    public static final int Theme_Dialog = R.style.Theme_Dialog;
}
