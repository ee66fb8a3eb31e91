package app.ui.mode;

/**
 * Light or dark theme mode, each with an integer value.
 */
public enum ThemeMode {
    /**
     * getValue() differs from ordinal(): Dark is 1, Light is 2.
     */
    Dark(1),
    Light(2);
    private final int value;

    private ThemeMode(int v) {
        this.value = v;
    }

    public final int getValue() {
        return this.value;
    }
}
