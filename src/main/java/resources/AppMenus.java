package resources;

import app.res.R;

/** Menu ids (R.menu), under the names the code uses. */
public final class AppMenus {
    public static final int expanded_controller = R.menu.expanded_controller;
}
