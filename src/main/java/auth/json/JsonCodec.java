package auth.json;

import java.util.Map;

import org.json.JSONObject;

/** Writes JSON text. */
public abstract class JsonCodec {
    /** Writes the map as a JSON object; nested maps, lists and arrays become JSON too. */
    public static String toJsonString(Map map, TokenSettings style) {
        return new JSONObject(map).toString();
    }
}
