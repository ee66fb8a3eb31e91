/*
 * Holds two int arrays and, for each named attribute, its index into the array that shares its
 * prefix.
 */
package app.ui.theme;

public abstract class ThemeAdapterAttributes {

    /**
     * Six entries; the six corner index constants below cover positions 0 to 5, one each.
     */
    public static int[] ThemeAdapterShapeAppearance = {2130969045, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055};

    /**
     * cornerFamily reads entry 0 and cornerSize entry 1; the four per-corner sizes follow in
     * bottom-left, bottom-right, top-left, top-right order.
     */
    public static int ThemeAdapterShapeAppearance_cornerFamily = 0;

    public static int ThemeAdapterShapeAppearance_cornerSize = 1;

    public static int ThemeAdapterShapeAppearance_cornerSizeBottomLeft = 2;

    public static int ThemeAdapterShapeAppearance_cornerSizeBottomRight = 3;

    public static int ThemeAdapterShapeAppearance_cornerSizeTopLeft = 4;

    public static int ThemeAdapterShapeAppearance_cornerSizeTopRight = 5;

    /**
     * Sixteen entries; the index constants below cover 0 to 15 exactly once but are declared in
     * name order, not index order, so textSize is 0 and typeface is 1.
     */
    public static int[] ThemeAdapterTextAppearance = {16842901, 16842902, 16842903, 16842904, 16843105, 16843106, 16843107, 16843108, 16843692, 16843958, 16843959, 16844144, 16844159, 16844165, 2130969253, 2130969462};

    /**
     * android_fontFamily (8) and plain fontFamily (14) are separate slots, as are
     * android_lineHeight (12) and lineHeight (15).
     */
    public static int ThemeAdapterTextAppearance_android_fontFamily = 8;

    public static int ThemeAdapterTextAppearance_android_fontFeatureSettings = 10;

    public static int ThemeAdapterTextAppearance_android_fontVariationSettings = 11;

    public static int ThemeAdapterTextAppearance_android_letterSpacing = 9;

    public static int ThemeAdapterTextAppearance_android_lineHeight = 12;

    public static int ThemeAdapterTextAppearance_android_shadowColor = 4;

    public static int ThemeAdapterTextAppearance_android_shadowDx = 5;

    public static int ThemeAdapterTextAppearance_android_shadowDy = 6;

    public static int ThemeAdapterTextAppearance_android_shadowRadius = 7;

    public static int ThemeAdapterTextAppearance_android_textColor = 3;

    public static int ThemeAdapterTextAppearance_android_textFontWeight = 13;

    public static int ThemeAdapterTextAppearance_android_textSize = 0;

    public static int ThemeAdapterTextAppearance_android_textStyle = 2;

    public static int ThemeAdapterTextAppearance_android_typeface = 1;

    public static int ThemeAdapterTextAppearance_fontFamily = 14;

    public static int ThemeAdapterTextAppearance_lineHeight = 15;
}
