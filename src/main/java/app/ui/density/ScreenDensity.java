/*
 * Three named screen density levels, ordered HDPI, XHDPI, XXHDPI.
 */
package app.ui.density;

public enum ScreenDensity {
    HDPI,
    XHDPI,
    XXHDPI
}
