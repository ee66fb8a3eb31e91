/*
 * Parses a JSON string with a parser that is created lazily and then reused, taking its
 * configuration from the current TokenSettings. When the parser asks for it, the method also
 * requires that nothing follows the parsed value. Any IOException is wrapped as a
 * JsonParseException carrying the position reached.
 */
package app.json;

import java.io.IOException;

import config.ParserConfig;
import app.payment.PaymentResponseHandler;
import settings.TokenSettings;

public final class JsonParserEntry {

    public JsonParser parser;

    static {
        System.getProperty("JSON_SMART_SIMPLE");
    }

    public Object parse(String json) throws JsonParseException {
        // The parser is created only on the first call. Later calls reuse it and overwrite its
        // input, length and position.
        if (parser == null)
            parser = new JsonParser(640);
        JsonParser parser = this.parser;
        ParserConfig config = ((ParserConfig) TokenSettings.current.settings);
        PaymentResponseHandler handler = config.handler;
        parser.input = json;
        parser.inputLength = json.length();
        parser.position = -1;
        Object el;
        try {
            parser.reset();
            el = parser.parseValue(config);
            if (parser.checkEnd) {
                if (!parser.checkedEnd)
                    parser.finishDocument();
                // 0x1A marks the end of the input
                if (parser.current != '\u001a') {
                    throw new JsonParseException(parser.position - 1, 1, parser.current);
                }
            }
        } catch (IOException e) {
            throw new JsonParseException(parser.position, e);
        }
        // ctx and buffer are cleared only after a successful parse. When an exception is thrown
        // they stay set.
        parser.ctx = null;
        parser.buffer = null;
        return el;
    }
}
