package res;

import app.res.R;

/** Animation ids (R.anim), under the names the code uses. */
public final class Anims {
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_up = R.anim.slide_up;
}
