package app.json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import config.ParserConfig;

/**
 * Parses the JSON text in {@link #input} one character at a time ({@link #current} at
 * {@link #position}; {@link #EOI} past the end). Objects become LinkedHashMaps, arrays
 * ArrayLists, integers Long, other numbers Double.
 */
public final class JsonParser {
    public static final char EOI = '\u001a';
    /** Parser flags given by the caller (permissive-mode bits). */
    public final int mode;
    public String input;
    public int inputLength;
    public int position;
    /** Whether text after the value is an error. */
    public boolean checkEnd = true;
    public boolean checkedEnd;
    public char current;
    public Object ctx;
    /** Collects the characters of the string being read. */
    public StringBuilder buffer;

    public JsonParser(int mode) {
        this.mode = mode;
    }

    /** Starts a parse: reads the first character of the input. */
    public void reset() {
        checkedEnd = false;
        buffer = new StringBuilder();
        next();
    }

    /** Reads one value; IOException is left to readers of streamed input. */
    public Object parseValue(ParserConfig config) throws JsonParseException, IOException {
        skipSpace();
        char c = current;
        if (c == '{' || c == '[') {
            Map<String, Object> map = c == '{' ? new LinkedHashMap<String, Object>() : null;
            List<Object> list = c == '[' ? new ArrayList<Object>() : null;
            char close = c == '{' ? '}' : ']';
            next();
            skipSpace();
            if (current == close) {
                next();
                return map != null ? map : list;
            }
            while (true) {
                if (map != null) {
                    skipSpace();
                    if (current != '"') {
                        throw new JsonParseException(position, JsonParseException.ERROR_UNEXPECTED_CHAR, current);
                    }
                    String key = (String) parseValue(config);
                    skipSpace();
                    expect(':');
                    map.put(key, parseValue(config));
                } else {
                    list.add(parseValue(config));
                }
                skipSpace();
                if (current == ',') {
                    next();
                    continue;
                }
                expect(close);
                return map != null ? map : list;
            }
        }
        if (c == '"') {
            buffer.setLength(0);
            for (next(); current != '"'; next()) {
                if (current == EOI) {
                    throw new JsonParseException(position, JsonParseException.ERROR_UNEXPECTED_CHAR, "EOF");
                }
                if (current == '\\') {
                    next();
                    char e = current;
                    if (e == 'u') {
                        if (position + 4 >= inputLength) {
                            throw new JsonParseException(position, JsonParseException.ERROR_UNEXPECTED_CHAR, "EOF");
                        }
                        e = (char) Integer.parseInt(input.substring(position + 1, position + 5), 16);
                        position += 4;
                    } else {
                        int i = "bfnrt".indexOf(e);
                        e = i < 0 ? e : "\b\f\n\r\t".charAt(i);
                    }
                    buffer.append(e);
                } else {
                    buffer.append(current);
                }
            }
            next();
            return buffer.toString();
        }
        int start = position;
        while (current != EOI && ",:]}".indexOf(current) < 0 && !Character.isWhitespace(current)) {
            next();
        }
        String token = input.substring(start, Math.min(position, inputLength));
        if (token.isEmpty()) {
            throw new JsonParseException(position, JsonParseException.ERROR_UNEXPECTED_CHAR, current == EOI ? "EOF" : current);
        }
        if (token.equals("true") || token.equals("false")) {
            return Boolean.valueOf(token);
        }
        if (token.equals("null")) {
            return null;
        }
        try {
            return token.matches("-?\\d+") ? (Object) Long.valueOf(token) : (Object) Double.valueOf(token);
        } catch (NumberFormatException e) {
            throw new JsonParseException(start, JsonParseException.ERROR_UNEXPECTED_TOKEN, token);
        }
    }

    /** Skips the white space after the value, leaving {@link #current} on what follows it. */
    public void finishDocument() {
        skipSpace();
        checkedEnd = true;
    }

    private void next() {
        current = ++position < inputLength ? input.charAt(position) : EOI;
    }

    private void skipSpace() {
        while (current != EOI && Character.isWhitespace(current)) {
            next();
        }
    }

    private void expect(char c) throws JsonParseException {
        if (current != c) {
            throw new JsonParseException(position, JsonParseException.ERROR_UNEXPECTED_CHAR, current);
        }
        next();
    }
}
