/*
 * Maps drawable names to fixed int values held in public static fields, which the static block
 * fills in once, when the class is first initialized. The fields are plain static ints, not final
 * constants, so every read goes through the field, the first read triggers the block, and the
 * values cannot serve as switch case labels. Every name here except white_circle also appears in
 * ThemeDrawableIds with the same value, but the two classes hold separate fields, so changing one
 * leaves the other as it was.
 */
package app.indicator;

/**
 * Abstract and made only of static fields, so it cannot be created with new and is used through
 * its class name.
 */
public abstract class DrawableIds {
    static {
        // Each line carries a larger value than the line above, so no two fields share a value,
        // and the names run in alphabetical order alongside.
        abc_ab_share_pack_mtrl_alpha = 2131230777;
        abc_action_bar_item_background_material = 2131230778;
        abc_btn_borderless_material = 2131230779;
        abc_btn_check_material = 2131230780;
        // Values are not consecutive: abc_btn_check_material is 2131230780 but this line is
        // 2131230782, so a value cannot be worked out by adding one to its neighbour.
        abc_btn_check_to_on_mtrl_000 = 2131230782;
        abc_btn_check_to_on_mtrl_015 = 2131230783;
        abc_btn_colored_material = 2131230784;
        abc_btn_default_mtrl_shape = 2131230785;
        abc_btn_radio_material = 2131230786;
        abc_btn_radio_to_on_mtrl_000 = 2131230788;
        abc_btn_radio_to_on_mtrl_015 = 2131230789;
        abc_btn_switch_to_on_mtrl_00001 = 2131230790;
        abc_btn_switch_to_on_mtrl_00012 = 2131230791;
        abc_cab_background_internal_bg = 2131230792;
        abc_cab_background_top_material = 2131230793;
        abc_cab_background_top_mtrl_alpha = 2131230794;
        abc_control_background_material = 2131230795;
        abc_dialog_material_background = 2131230796;
        abc_edit_text_material = 2131230797;
        abc_ic_ab_back_material = 2131230798;
        abc_ic_arrow_drop_right_black_24dp = 2131230799;
        abc_ic_clear_material = 2131230800;
        abc_ic_commit_search_api_mtrl_alpha = 2131230801;
        abc_ic_go_search_api_material = 2131230802;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230803;
        abc_ic_menu_cut_mtrl_alpha = 2131230804;
        abc_ic_menu_overflow_material = 2131230805;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230806;
        abc_ic_menu_selectall_mtrl_alpha = 2131230807;
        abc_ic_menu_share_mtrl_alpha = 2131230808;
        abc_ic_search_api_material = 2131230809;
        abc_ic_voice_search_api_material = 2131230810;
        abc_item_background_holo_dark = 2131230811;
        abc_item_background_holo_light = 2131230812;
        // The step from abc_item_background_holo_light at 2131230812 to this 2131230814 skips
        // 2131230813, which ThemeDrawableIds gives to abc_list_divider_material.
        abc_list_divider_mtrl_alpha = 2131230814;
        abc_list_focused_holo = 2131230815;
        abc_list_longpressed_holo = 2131230816;
        abc_list_pressed_holo_dark = 2131230817;
        abc_list_pressed_holo_light = 2131230818;
        abc_list_selector_background_transition_holo_dark = 2131230819;
        abc_list_selector_background_transition_holo_light = 2131230820;
        abc_list_selector_disabled_holo_dark = 2131230821;
        abc_list_selector_disabled_holo_light = 2131230822;
        abc_list_selector_holo_dark = 2131230823;
        abc_list_selector_holo_light = 2131230824;
        abc_menu_hardkey_panel_mtrl_mult = 2131230825;
        abc_popup_background_mtrl_mult = 2131230826;
        abc_ratingbar_indicator_material = 2131230827;
        abc_ratingbar_material = 2131230828;
        abc_ratingbar_small_material = 2131230829;
        abc_scrubber_control_off_mtrl_alpha = 2131230830;
        abc_scrubber_control_to_pressed_mtrl_000 = 2131230831;
        abc_scrubber_control_to_pressed_mtrl_005 = 2131230832;
        abc_scrubber_primary_mtrl_alpha = 2131230833;
        abc_scrubber_track_mtrl_alpha = 2131230834;
        abc_seekbar_thumb_material = 2131230835;
        abc_seekbar_tick_mark_material = 2131230836;
        abc_seekbar_track_material = 2131230837;
        abc_spinner_mtrl_am_alpha = 2131230838;
        abc_spinner_textfield_background_material = 2131230839;
        abc_switch_thumb_material = 2131230842;
        abc_switch_track_mtrl_alpha = 2131230843;
        abc_tab_indicator_material = 2131230844;
        abc_tab_indicator_mtrl_alpha = 2131230845;
        abc_text_cursor_material = 2131230846;
        abc_textfield_activated_mtrl_alpha = 2131230850;
        abc_textfield_default_mtrl_alpha = 2131230851;
        abc_textfield_search_activated_mtrl_alpha = 2131230852;
        abc_textfield_search_default_mtrl_alpha = 2131230853;
        abc_textfield_search_material = 2131230854;
        abc_vector_test = 2131230855;
        // The notification names start well above the abc names: 2131230855 on the previous line
        // is followed by 2131231737, a difference of 882.
        notification_action_background = 2131231737;
        notification_bg = 2131231739;
        notification_bg_low = 2131231740;
        notification_bg_low_normal = 2131231741;
        notification_bg_low_pressed = 2131231742;
        notification_bg_normal = 2131231743;
        notification_bg_normal_pressed = 2131231744;
        notification_icon_background = 2131231745;
        notification_template_icon_bg = 2131231747;
        notification_template_icon_low_bg = 2131231748;
        notification_tile_bg = 2131231749;
        notify_panel_notification_icon_bg = 2131231750;
        // The largest value in the class; an int holds at most 2147483647, leaving 16251645 above
        // it before a literal here would fail to compile.
        white_circle = 2131232002;
    }

    /**
     * Declared without initializers, so each keeps what the static block stored; these
     * declarations are in a different order from the block, which has no effect on any value.
     */
    public static int white_circle;
    public static int notify_panel_notification_icon_bg;
    public static int abc_item_background_holo_light;
    public static int abc_spinner_mtrl_am_alpha;
    public static int abc_vector_test;
    public static int abc_btn_check_to_on_mtrl_015;
    public static int abc_text_cursor_material;
    public static int notification_icon_background;
    public static int abc_action_bar_item_background_material;
    public static int abc_item_background_holo_dark;
    public static int abc_cab_background_top_mtrl_alpha;
    public static int abc_btn_radio_to_on_mtrl_015;
    public static int abc_scrubber_control_to_pressed_mtrl_005;
    public static int abc_cab_background_internal_bg;
    public static int abc_switch_thumb_material;
    public static int abc_textfield_default_mtrl_alpha;
    public static int abc_textfield_activated_mtrl_alpha;
    public static int abc_scrubber_control_to_pressed_mtrl_000;
    public static int abc_list_divider_mtrl_alpha;
    public static int abc_ic_search_api_material;
    public static int abc_ic_menu_selectall_mtrl_alpha;
    public static int abc_btn_switch_to_on_mtrl_00012;
    public static int abc_scrubber_primary_mtrl_alpha;
    public static int abc_cab_background_top_material;
    public static int abc_ic_go_search_api_material;
    public static int abc_seekbar_track_material;
    public static int abc_textfield_search_activated_mtrl_alpha;
    public static int abc_ic_ab_back_material;
    public static int abc_popup_background_mtrl_mult;
    public static int abc_btn_radio_material;
    public static int abc_tab_indicator_material;
    public static int abc_ic_menu_overflow_material;
    public static int abc_ic_voice_search_api_material;
    public static int abc_ic_commit_search_api_mtrl_alpha;
    public static int abc_btn_colored_material;
    public static int abc_switch_track_mtrl_alpha;
    public static int abc_list_pressed_holo_dark;
    public static int notification_bg_low;
    /**
     * Being public and non-final, these fields can be reassigned by any class, and every later
     * reader then sees the new value, since the class holds one copy of each.
     */
    public static int abc_list_selector_background_transition_holo_dark;
    public static int abc_seekbar_tick_mark_material;
    public static int abc_edit_text_material;
    public static int abc_scrubber_control_off_mtrl_alpha;
    public static int abc_list_selector_background_transition_holo_light;
    public static int abc_list_selector_holo_light;
    public static int notification_action_background;
    public static int abc_btn_switch_to_on_mtrl_00001;
    public static int abc_btn_borderless_material;
    public static int abc_spinner_textfield_background_material;
    public static int abc_textfield_search_default_mtrl_alpha;
    public static int abc_dialog_material_background;
    public static int abc_ab_share_pack_mtrl_alpha;
    public static int abc_ic_clear_material;
    public static int abc_tab_indicator_mtrl_alpha;
    public static int abc_ratingbar_material;
    public static int abc_btn_check_to_on_mtrl_000;
    public static int abc_ic_menu_share_mtrl_alpha;
    public static int abc_list_longpressed_holo;
    public static int abc_menu_hardkey_panel_mtrl_mult;
    public static int notification_bg_normal_pressed;
    public static int notification_template_icon_low_bg;
    public static int abc_ratingbar_indicator_material;
    public static int abc_btn_radio_to_on_mtrl_000;
    public static int abc_list_focused_holo;
    public static int abc_seekbar_thumb_material;
    public static int abc_control_background_material;
    public static int abc_ratingbar_small_material;
    public static int notification_bg_low_normal;
    public static int notification_bg;
    public static int abc_ic_arrow_drop_right_black_24dp;
    public static int abc_ic_menu_copy_mtrl_am_alpha;
    public static int abc_btn_check_material;
    public static int abc_list_pressed_holo_light;
    public static int notification_template_icon_bg;
    public static int abc_ic_menu_cut_mtrl_alpha;
    public static int abc_ic_menu_paste_mtrl_am_alpha;
    public static int notification_bg_low_pressed;
    public static int notification_tile_bg;
    public static int abc_list_selector_holo_dark;
    public static int abc_btn_default_mtrl_shape;
    public static int abc_scrubber_track_mtrl_alpha;
    public static int abc_list_selector_disabled_holo_light;
    public static int abc_textfield_search_material;
    public static int abc_list_selector_disabled_holo_dark;
    /**
     * The block assigns each of the 84 fields exactly once, so none is left at 0, the default for
     * an unassigned static int.
     */
    public static int notification_bg_normal;
}
