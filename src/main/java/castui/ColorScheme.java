package castui;

/** Colours of the expanded cast controls; 0 keeps the default colour. */
public final class ColorScheme {
    public int seekBarColor;
    public int seekBarThumbColor;
    public int titleTextColor;
}
