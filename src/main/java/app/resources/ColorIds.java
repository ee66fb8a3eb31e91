/*
 * Stores fixed int values for color-style names in public static fields, all filled by one static
 * block that runs when the class is first initialized. Some fields are declared above the block
 * and the rest below it. Both groups take their values from the block, since no declaration has
 * its own initializer. Reading any field first runs the block.
 */
package app.resources;

/**
 * Abstract with only static members, so it is reached through its class name and cannot be created
 * with new.
 */
public abstract class ColorIds {

    /**
     * These fields come before the block, so the block runs after their declarations; an
     * initializer added here would be overwritten by the block's assignment.
     */
    public static int abc_color_highlight_material;
    public static int abc_primary_text_disable_only_material_dark;
    public static int abc_tint_spinner;

    public static int dim_foreground_disabled_material_dark;

    public static int dim_foreground_disabled_material_light;
    public static int dim_foreground_material_dark;

    public static int dim_foreground_material_light;
    public static int foreground_material_dark;

    public static int foreground_material_light;
    public static int notification_icon_bg_color;

    /**
     * camelCase names such as successColor sit among the snake_case ones. The block places them by
     * character code, so errorColor comes before error_color_material_dark because C sorts before
     * the underscore.
     */
    public static int successColor;
    public static int primary_text_default_material_dark;
    public static int accent_material_dark;
    public static int normalColor;
    public static int primary_material_light;
    public static int abc_background_cache_hint_selector_material_light;
    public static int abc_search_url_text;
    public static int abc_hint_foreground_material_light;
    public static int switch_thumb_material_light;
    public static int highlighted_text_material_dark;
    public static int infoColor;
    public static int material_blue_grey_900;
    public static int material_blue_grey_950;

    static {
        // Assigns every field of the class, those declared above and those below; assigning a
        // later-declared static field by simple name is legal here, though reading one would not
        // compile.
        abc_background_cache_hint_selector_material_dark = 2131099648;
        abc_background_cache_hint_selector_material_light = 2131099649;
        abc_btn_colored_borderless_text_material = 2131099650;
        abc_btn_colored_text_material = 2131099651;
        abc_color_highlight_material = 2131099652;
        // Values rise with every line but skip integers: abc_color_highlight_material is
        // 2131099652 and this one is 2131099655, so a value cannot be computed from its
        // neighbours.
        abc_hint_foreground_material_dark = 2131099655;
        abc_hint_foreground_material_light = 2131099656;
        abc_primary_text_disable_only_material_dark = 2131099657;
        abc_primary_text_disable_only_material_light = 2131099658;
        abc_primary_text_material_dark = 2131099659;
        abc_primary_text_material_light = 2131099660;
        abc_search_url_text = 2131099661;
        abc_search_url_text_normal = 2131099662;
        abc_search_url_text_pressed = 2131099663;
        abc_search_url_text_selected = 2131099664;
        abc_secondary_text_material_dark = 2131099665;
        abc_secondary_text_material_light = 2131099666;
        abc_tint_btn_checkable = 2131099667;
        abc_tint_default = 2131099668;
        abc_tint_edittext = 2131099669;
        abc_tint_seek_thumb = 2131099670;
        abc_tint_spinner = 2131099671;
        abc_tint_switch_track = 2131099672;
        accent_material_dark = 2131099673;
        accent_material_light = 2131099674;
        background_floating_material_dark = 2131099687;
        background_floating_material_light = 2131099688;
        background_material_dark = 2131099690;
        background_material_light = 2131099691;
        bright_foreground_disabled_material_dark = 2131099696;
        bright_foreground_disabled_material_light = 2131099697;
        bright_foreground_inverse_material_dark = 2131099698;
        bright_foreground_inverse_material_light = 2131099699;
        bright_foreground_material_dark = 2131099700;
        bright_foreground_material_light = 2131099701;
        button_material_dark = 2131099710;
        button_material_light = 2131099711;
        // defaultTextColor at 2131099799 sits between button_material_light and
        // dim_foreground_disabled_material_dark in both name order and value order.
        defaultTextColor = 2131099799;
        dim_foreground_disabled_material_dark = 2131099846;
        dim_foreground_disabled_material_light = 2131099847;
        dim_foreground_material_dark = 2131099848;
        dim_foreground_material_light = 2131099849;
        errorColor = 2131099852;
        error_color_material_dark = 2131099853;
        error_color_material_light = 2131099854;
        foreground_material_dark = 2131099858;
        foreground_material_light = 2131099859;
        highlighted_text_material_dark = 2131099865;
        highlighted_text_material_light = 2131099866;
        infoColor = 2131099871;
        // A jump from infoColor at 2131099871 to 2131100314, a gap of 443; every value still fits
        // in an int, whose maximum is 2147483647.
        material_blue_grey_800 = 2131100314;
        material_blue_grey_900 = 2131100315;
        material_blue_grey_950 = 2131100316;
        material_deep_teal_200 = 2131100318;
        material_deep_teal_500 = 2131100319;
        material_grey_100 = 2131100394;
        material_grey_300 = 2131100395;
        material_grey_50 = 2131100396;
        material_grey_600 = 2131100397;
        material_grey_800 = 2131100398;
        material_grey_850 = 2131100399;
        material_grey_900 = 2131100400;
        normalColor = 2131100552;
        notification_action_color_filter = 2131100553;
        notification_icon_bg_color = 2131100554;
        primary_dark_material_dark = 2131100582;
        primary_dark_material_light = 2131100583;
        primary_material_dark = 2131100585;
        primary_material_light = 2131100586;
        primary_text_default_material_dark = 2131100589;
        primary_text_default_material_light = 2131100590;
        primary_text_disabled_material_dark = 2131100591;
        primary_text_disabled_material_light = 2131100592;
        ripple_material_dark = 2131100597;
        ripple_material_light = 2131100598;
        secondary_text_default_material_dark = 2131100600;
        secondary_text_default_material_light = 2131100601;
        secondary_text_disabled_material_dark = 2131100602;
        secondary_text_disabled_material_light = 2131100603;
        successColor = 2131100681;
        switch_thumb_disabled_material_dark = 2131100682;
        switch_thumb_disabled_material_light = 2131100683;
        switch_thumb_material_dark = 2131100684;
        switch_thumb_material_light = 2131100685;
        switch_thumb_normal_material_dark = 2131100686;
        switch_thumb_normal_material_light = 2131100687;
        tooltip_background_dark = 2131100690;
        tooltip_background_light = 2131100691;
        // warningColor is on the last line and has the largest value, 2131100710.
        warningColor = 2131100710;
    }

    /**
     * Fields declared after the block: an initializer placed on any of these would run after the
     * block and replace its value, so leaving them bare keeps the block's value.
     */
    public static int bright_foreground_disabled_material_light;
    public static int bright_foreground_inverse_material_dark;
    public static int bright_foreground_inverse_material_light;
    public static int material_blue_grey_800;
    public static int switch_thumb_normal_material_light;
    public static int ripple_material_light;
    public static int warningColor;
    public static int error_color_material_light;
    public static int primary_dark_material_light;
    public static int primary_text_default_material_light;
    public static int button_material_light;
    public static int bright_foreground_material_light;
    public static int primary_material_dark;
    public static int switch_thumb_normal_material_dark;
    public static int background_material_dark;
    public static int abc_hint_foreground_material_dark;
    public static int bright_foreground_material_dark;
    public static int material_grey_900;
    public static int primary_dark_material_dark;
    public static int error_color_material_dark;
    public static int material_grey_100;
    public static int abc_background_cache_hint_selector_material_dark;
    public static int abc_secondary_text_material_light;
    public static int material_grey_850;
    public static int notification_action_color_filter;
    public static int button_material_dark;
    public static int primary_text_disabled_material_dark;
    public static int ripple_material_dark;
    /**
     * Because these are public and not final, any code can overwrite a color value at run time,
     * and every later read anywhere sees the new value.
     */
    public static int secondary_text_default_material_dark;
    public static int accent_material_light;
    public static int background_material_light;
    public static int tooltip_background_light;
    public static int switch_thumb_disabled_material_light;
    public static int secondary_text_disabled_material_light;
    public static int material_grey_800;
    public static int switch_thumb_disabled_material_dark;
    public static int tooltip_background_dark;
    public static int primary_text_disabled_material_light;
    public static int background_floating_material_dark;
    public static int material_deep_teal_200;
    public static int switch_thumb_material_dark;
    public static int material_grey_50;
    public static int abc_primary_text_material_dark;
    public static int background_floating_material_light;
    public static int material_grey_600;
    public static int highlighted_text_material_light;
    public static int material_grey_300;
    public static int errorColor;
    public static int abc_primary_text_disable_only_material_light;
    public static int abc_primary_text_material_light;
    public static int material_deep_teal_500;
    /**
     * These are not compile-time constants, so they cannot be case labels in a switch; compare
     * them with if instead.
     */
    public static int defaultTextColor;
    public static int abc_secondary_text_material_dark;
    public static int secondary_text_disabled_material_dark;
    public static int secondary_text_default_material_light;
    public static int bright_foreground_disabled_material_dark;
    public static int abc_btn_colored_borderless_text_material;
    public static int abc_btn_colored_text_material;
    public static int abc_search_url_text_normal;
    public static int abc_search_url_text_pressed;
    public static int abc_search_url_text_selected;
    public static int abc_tint_btn_checkable;
    public static int abc_tint_default;
    public static int abc_tint_edittext;
    public static int abc_tint_seek_thumb;
    /**
     * The block has one assignment per field in this class, 89 in all, so none keeps the default
     * 0.
     */
    public static int abc_tint_switch_track;
}
