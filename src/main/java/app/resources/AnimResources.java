package app.resources;

import app.res.R;

/** Animation ids (R.anim), under the names the code uses. Kept apart because code names this class in full. */
public final class AnimResources {
    public static final int slide_down = R.anim.slide_down;
    public static final int slide_up = R.anim.slide_up;
}
