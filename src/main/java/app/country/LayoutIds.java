/*
 * Gives three layout identifiers for the picker, with the consecutive values 2131558497 to
 * 2131558499, as static fields.
 */
package app.country;

public abstract class LayoutIds {
    public static int country_code_picker_item_country = 2131558497;
    public static int country_code_picker_layout_code_picker = 2131558498;
    public static int country_code_picker_layout_picker_dialog = 2131558499;
}
