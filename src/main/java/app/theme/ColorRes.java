package app.theme;

import app.res.R;

/** Colour ids (R.color), under the names the code uses. */
public final class ColorRes {
    public static final int primary_green = R.color.primary_green;
}
