package res;

import app.res.R;

/** Layout ids (R.layout), under the names the code uses. */
public final class Layouts {
    public static final int dialog_comment = R.layout.dialog_comment;
    public static final int dialog_rate = R.layout.dialog_rate;
    public static final int sdk_activity_login = R.layout.sdk_activity_login;
}
