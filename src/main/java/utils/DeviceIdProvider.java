package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Patterns;

/** Device facts and input checks of the payment screens. */
public abstract class DeviceIdProvider {
    /** Version of the pay-and-play plug-in sent in request headers; null when there is none. */
    public static String pnpVersion;

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Stores the value in the default shared preferences. */
    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit();
    }

    /** Upper-cases the first letter: "samsung" gives "Samsung"; null gives "". */
    public static String capitalize(String s) {
        return s == null || s.isEmpty() ? "" : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Checks the address against the given regular expression, or the standard e-mail form if null. */
    public static boolean isValidEmail(String email, String format) {
        return email != null && (format == null ? Patterns.EMAIL_ADDRESS.matcher(email).matches() : email.matches(format));
    }

    /** An e-mail address or a 10-digit phone number. */
    public static boolean isValidIdentifier(String s) {
        return s.matches("[0-9]{10}") || isValidEmail(s, null);
    }

    /**
     * Card network of the first digits: "AMEX", "DINR", "JCB", "MAST", "MAES", "VISA", or "" when
     * unknown. The results are string literals, so callers may compare them with ==.
     */
    public static String getCardType(String bin) {
        if (bin.matches("3[47].*")) {
            return "AMEX";
        }
        if (bin.matches("(30[0-5]|36|3[89]).*")) {
            return "DINR";
        }
        if (bin.matches("35.*")) {
            return "JCB";
        }
        if (bin.matches("(5[1-5]|222[1-9]|22[3-9]|2[3-6]|27[01]|2720).*")) {
            return "MAST";
        }
        if (bin.matches("(50|5[6-9]|6).*")) {
            return "MAES";
        }
        return bin.startsWith("4") ? "VISA" : "";
    }

    /** Digits only, passing the Luhn check. */
    public static boolean isValidCardNumber(String number, String cardType) {
        if (!number.matches("[0-9]+")) {
            return false;
        }
        int sum = 0;
        for (int i = number.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = number.charAt(i) - '0';
            sum += n % 2 == 0 ? d : (d * 2 > 9 ? d * 2 - 9 : d * 2);
        }
        return sum % 10 == 0;
    }

    /** Four digits for AMEX, three for other cards. */
    public static boolean isValidCvv(String cvv, String cardType) {
        return cvv.matches("AMEX".equals(cardType) ? "[0-9]{4}" : "[0-9]{3}");
    }

    /** The amount as a number; null or unreadable text gives 0. */
    public static double parseAmount(String amount) {
        try {
            return amount == null ? 0 : Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
