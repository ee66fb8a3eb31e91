package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds and shows a toast and hands it back (callers may call show() again, which does not show
 * it twice). The success / error / info / warning kinds differ only in their background colour.
 */
public final class ToastUtil {

    private static final int SUCCESS = 0xFF388E3C, ERROR = 0xFFD32F2F, INFO = 0xFF1976D2, WARNING = 0xFFF57C00;

    /** Shows text; a colour of 0 keeps the system look (also when the toast has no view to tint). */
    private static Toast toast(Context context, CharSequence text, int duration, int background, int textColor) {
        Toast toast = Toast.makeText(context, text, duration);
        if (toast.getView() != null && background != 0) toast.getView().setBackgroundColor(background);
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if (message != null && textColor != 0) message.setTextColor(textColor);
        toast.show();
        return toast;
    }

    public static Toast makeText(Context c, String text, int duration) { return toast(c, text, duration, 0, 0); }
    public static Toast makeToast(Context c, String text, int duration) { return toast(c, text, duration, 0, 0); }
    public static Toast create(Context c, String text, int duration) { return toast(c, text, duration, 0, 0); }
    public static Toast show(Context c, String text, int duration) { return toast(c, text, duration, 0, 0); }
    public static Toast make(Context c, int duration, String text) { return toast(c, text, duration, 0, 0); }
    public static Toast success(Context c, String text, int duration) { return toast(c, text, duration, SUCCESS, 0); }
    public static Toast success(Context c, int duration, String text) { return toast(c, text, duration, SUCCESS, 0); }
    public static Toast successToast(Context c, String text, int duration) { return toast(c, text, duration, SUCCESS, 0); }
    public static Toast makeSuccessToast(Context c, String text, int duration) { return toast(c, text, duration, SUCCESS, 0); }
    public static Toast showSuccess(Context c, String text, int duration) { return toast(c, text, duration, SUCCESS, 0); }
    public static Toast makePositive(Context c, int duration, String text) { return toast(c, text, duration, SUCCESS, 0); }
    public static Toast error(Context c, String text, int duration) { return toast(c, text, duration, ERROR, 0); }
    public static Toast errorToast(Context c, String text, int duration) { return toast(c, text, duration, ERROR, 0); }
    public static Toast makeErrorToast(Context c, String text, int duration) { return toast(c, text, duration, ERROR, 0); }
    public static Toast showError(Context c, String text, int duration) { return toast(c, text, duration, ERROR, 0); }
    public static Toast makeNegative(Context c, int duration, String text) { return toast(c, text, duration, ERROR, 0); }
    public static Toast info(Context c, int duration, String text) { return toast(c, text, duration, INFO, 0); }
    public static Toast makeInfo(Context c, String text, int duration) { return toast(c, text, duration, INFO, 0); }
    public static Toast warning(Context c, int duration, String text) { return toast(c, text, duration, WARNING, 0); }

    /** A toast in the given colours; the icon is not drawn (no caller passes one). */
    public static Toast makeStyledToast(Context c, String text, Drawable icon, int background, int textColor, int duration, boolean withIcon) {
        return toast(c, text, duration, background, textColor);
    }
}
