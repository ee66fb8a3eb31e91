package app.json;

/** Character and word classes that decide whether a JSON string value must be quoted. */
public abstract class JsonUtils {
    /** JSON structure characters and quotes. */
    public static boolean isSpecial(char c) {
        return c == '{' || c == '[' || c == ',' || c == '}' || c == ']' || c == ':' || c == '\'' || c == '"';
    }

    /** Control characters and the U+2000 block, which are always escaped. */
    public static boolean isUnsafe(char c) {
        return c <= '\u001F' || (c >= '\u007F' && c <= '\u009F') || (c >= '\u2000' && c <= '\u20FF');
    }

    /** Words that would read as a literal: null, true, false, NaN. */
    public static boolean isKeyword(String s) {
        return s.equals("null") || s.equals("true") || s.equals("false") || s.equals("NaN");
    }
}
