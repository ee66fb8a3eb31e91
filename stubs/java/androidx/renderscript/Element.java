// Stand-in for AndroidX RenderScript's Element: the pixel format of an allocation (four 8-bit channels is the one used).
package androidx.renderscript;

public class Element {
    /** Four unsigned bytes per pixel, as in ARGB_8888 bitmaps. */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
