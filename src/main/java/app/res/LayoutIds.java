package app.res;

/** Layout ids (R.layout), under the names the code uses. */
public final class LayoutIds {
    /** Layout id of each data-bound layout by its root tag ("layout/<name>_0"), for DataBinderMapperImpl. */
    public static final java.util.HashMap<String, Integer> ids = new java.util.HashMap<>();

    static {
        ids.put("layout/fragment_player_0", R.layout.fragment_player);
        ids.put("layout/include_player_controllers_0", R.layout.include_player_controllers);
    }

    public static final int apps_bottomsheet = R.layout.apps_bottomsheet;
    public static final int item_app = R.layout.item_app;
}
