package app.ids;

import app.res.R;

/** Style ids (R.style), under the names the code uses. */
public final class ThemeIds {
    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
}
