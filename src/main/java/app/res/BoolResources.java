package app.res;

/** Boolean resource ids (R.bool), under the names the code uses. */
public final class BoolResources {
    public static final int isTablet = R.bool.isTablet;
}
