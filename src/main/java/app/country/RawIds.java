/*
 * Holds a single raw resource identifier, zone1970, as a static int.
 */
package app.country;

public abstract class RawIds {
    public static int zone1970 = 2131886082;
}
