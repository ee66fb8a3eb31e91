/*
 * Lists fifteen view identifiers for the picker's widgets and its dialog, sorted by name, with
 * strictly rising values. Unlike the flag identifiers, these values have gaps, for example from
 * 2131361937 to 2131362086. No identifier can be worked out from another by arithmetic.
 */
package app.country;

public abstract class ViewIds {
    public static int arrow_imv = 2131361937;
    public static int click_consumer_rly = 2131362086;
    public static int code_tv = 2131362092;
    public static int country_code_holder_rly = 2131362120;
    public static int country_dialog_lv = 2131362121;
    public static int country_name_tv = 2131362123;
    public static int dialog_rly = 2131362168;
    public static int flag_holder_lly = 2131362324;
    public static int flag_imv = 2131362325;
    public static int item_country_rly = 2131362470;
    public static int no_result_tv = 2131362784;
    public static int preference_divider_view = 2131362864;
    public static int search_edt = 2131363032;
    public static int selected_country_tv = 2131363047;
    public static int title_tv = 2131363343;
}
