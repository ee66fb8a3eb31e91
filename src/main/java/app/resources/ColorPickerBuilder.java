package app.resources;

import android.content.Context;
import android.graphics.Color;

/**
 * Options of a colour-picker dialog, read by {@link ColorDialogHolder#show}. The picker view of
 * this build offers the initial colour only; the brightness, alpha, indicator and value switches
 * are kept for a view that has them.
 */
public class ColorPickerBuilder {
    public int initialColor = Color.WHITE;
    public boolean enableBrightness, enableAlpha, showIndicator, showValue;
    public String okTitle = "OK", cancelTitle = "Cancel";

    /**
     * Callers pass an application context, which cannot show a window; the dialog is built on the
     * context of the view it is shown for.
     */
    public ColorPickerBuilder(Context context) {
    }
}
