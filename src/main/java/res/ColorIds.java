package res;

import app.res.R;

/** Colour ids (R.color), under the names the code uses. */
public final class ColorIds {
    public static final int payumoney_white = R.color.payumoney_white;
}
