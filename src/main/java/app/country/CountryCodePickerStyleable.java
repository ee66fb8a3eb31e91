/*
 * Pairs twenty integer attribute identifiers for a country code picker with twenty index fields
 * whose values 0 through 19 give each attribute's position in that array. The index fields follow
 * the alphabetical order of their names, and the identifiers rise by one per entry, so index n
 * picks the n-th identifier.
 */
package app.country;

public abstract class CountryCodePickerStyleable {
    /**
     * Each index is a plain static field rather than a final one, so it is not a compile-time
     * constant and cannot be used as a switch case label.
     */
    public static int CountryCodePicker_ccp_arrowSize = 0;
    public static int CountryCodePicker_ccp_backgroundColor = 1;
    public static int CountryCodePicker_ccp_clickable = 2;
    public static int CountryCodePicker_ccp_countryPreference = 3;
    public static int CountryCodePicker_ccp_customMasterCountries = 4;
    public static int CountryCodePicker_ccp_defaultCode = 5;
    public static int CountryCodePicker_ccp_defaultNameCode = 6;
    public static int CountryCodePicker_ccp_dialogTextColor = 7;
    public static int CountryCodePicker_ccp_enableHint = 8;
    public static int CountryCodePicker_ccp_enablePhoneAutoFormatter = 9;
    public static int CountryCodePicker_ccp_hideNameCode = 10;
    public static int CountryCodePicker_ccp_hidePhoneCode = 11;
    public static int CountryCodePicker_ccp_keyboardAutoPopOnSearch = 12;
    public static int CountryCodePicker_ccp_selectionDialogShowSearch = 13;
    public static int CountryCodePicker_ccp_setCountryByTimeZone = 14;
    public static int CountryCodePicker_ccp_showFlag = 15;
    public static int CountryCodePicker_ccp_showFullName = 16;
    public static int CountryCodePicker_ccp_textColor = 17;
    public static int CountryCodePicker_ccp_textFont = 18;
    public static int CountryCodePicker_ccp_textSize = 19;
    /**
     * For example, CountryCodePicker_ccp_defaultCode is 5 and selects 2130968862. Adding, removing
     * or reordering an entry here puts every later index field out of step with the array.
     */
    public static int[] CountryCodePicker = {2130968857, 2130968858, 2130968859, 2130968860, 2130968861,
            2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870,
            2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876};
}
