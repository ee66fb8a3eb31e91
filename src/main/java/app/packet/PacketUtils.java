package app.packet;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PacketUtils {
    /**
     * The payload with every byte[] inside (also within JSON arrays and objects) moved to buffers
     * and replaced by {"_placeholder":true,"num":its index in buffers}.
     */
    public static Object fragment(Object payload, List<byte[]> buffers) {
        try {
            if (payload instanceof byte[]) {
                JSONObject placeholder = new JSONObject();
                placeholder.put("_placeholder", true);
                placeholder.put("num", buffers.size());
                buffers.add((byte[]) payload);
                return placeholder;
            }
            if (payload instanceof JSONArray) {
                JSONArray array = (JSONArray) payload;
                JSONArray out = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    out.put(i, fragment(array.get(i), buffers));
                }
                return out;
            }
            if (payload instanceof JSONObject) {
                JSONObject object = (JSONObject) payload;
                JSONObject out = new JSONObject();
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    out.put(key, fragment(object.get(key), buffers));
                }
                return out;
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return payload;
    }
}
