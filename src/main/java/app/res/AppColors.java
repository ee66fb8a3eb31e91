package app.res;

/** Colour ids (R.color), under the names the code uses. */
public final class AppColors {
    public static final int colorAccent = R.color.colorAccent;
    public static final int dark_gray = R.color.dark_gray;
    public static final int gray = R.color.gray;
    public static final int white = R.color.white;
    public static final int yellow = R.color.yellow;
}
