package app.res;

/** Animation ids (R.anim), under the names the code uses. */
public final class AnimResources {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_down_reverse = R.anim.slide_down_reverse;
    public static final int slide_up = R.anim.slide_up;
    public static final int slide_up_reverse = R.anim.slide_up_reverse;
}
