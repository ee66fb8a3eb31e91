/*
 * Maps names to int constants through public static fields of an abstract class, so values are
 * read as ResourceIds.name without creating an instance. The fields are not final, so they are not
 * compile-time constants: callers read the current value at each use, and any code can reassign
 * one at run time, changing it for every later reader. The class holds data only, with no methods
 * and no checks on the numbers.
 */
package app.resources;

public abstract class ResourceIds {
    public static int abc_action_bar_title_item = 2131558400;

    public static int abc_action_bar_up_container = 2131558401;

    public static int abc_action_menu_item_layout = 2131558402;

    public static int abc_action_menu_layout = 2131558403;

    public static int abc_action_mode_bar = 2131558404;

    public static int abc_action_mode_close_item_material = 2131558405;

    public static int abc_activity_chooser_view = 2131558406;

    public static int abc_activity_chooser_view_list_item = 2131558407;

    public static int abc_alert_dialog_button_bar_material = 2131558408;

    public static int abc_alert_dialog_material = 2131558409;

    public static int abc_alert_dialog_title_material = 2131558410;

    /**
     * Values climb by one down the list but skip a number just before this field, so no constant
     * may be derived from a neighbour by adding or subtracting one.
     */
    public static int abc_dialog_title_material = 2131558412;

    public static int abc_expanded_menu_layout = 2131558413;

    public static int abc_list_menu_item_checkbox = 2131558414;

    public static int abc_list_menu_item_icon = 2131558415;

    public static int abc_list_menu_item_layout = 2131558416;

    public static int abc_list_menu_item_radio = 2131558417;

    public static int abc_popup_menu_header_item_layout = 2131558418;

    public static int abc_popup_menu_item_layout = 2131558419;

    public static int abc_screen_content_include = 2131558420;

    public static int abc_screen_simple = 2131558421;

    public static int abc_screen_simple_overlay_action_mode = 2131558422;

    public static int abc_screen_toolbar = 2131558423;

    public static int abc_search_dropdown_item_icons_2line = 2131558424;

    public static int abc_search_view = 2131558425;

    public static int abc_select_dialog_material = 2131558426;

    public static int abc_tooltip = 2131558427;

    /**
     * Another jump in value starts here; field order follows ascending values, not any link
     * between names.
     */
    public static int notification_action = 2131558658;

    public static int notification_action_tombstone = 2131558659;

    public static int notification_template_custom_big = 2131558666;

    public static int notification_template_icon_group = 2131558667;

    public static int notification_template_part_chronometer = 2131558671;

    public static int notification_template_part_time = 2131558672;

    public static int select_dialog_item_material = 2131558695;

    public static int select_dialog_multichoice_material = 2131558696;

    public static int select_dialog_singlechoice_material = 2131558697;

    public static int support_simple_spinner_dropdown_item = 2131558754;

    public static int top_defaults_view_color_picker_popup = 2131558756;
}
