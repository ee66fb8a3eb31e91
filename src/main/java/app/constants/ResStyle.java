package app.constants;

import app.res.R;

/** Style ids (R.style), under the names the code uses. */
public final class ResStyle {
    public static final int Theme_Dialog = R.style.Theme_Dialog;
}
