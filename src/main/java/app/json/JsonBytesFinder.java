/*
 * Walks nested org.json arrays and objects depth-first to report whether a byte[] sits anywhere
 * inside them, stopping at the first one found.
 */
package app.json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBytesFinder {
  public static final Logger logger = Logger.getLogger(JsonBytesFinder.class.getName());

  /**
   * Searches nested JSONArray and JSONObject values recursively for any byte[]. Null, strings and
   * other scalars give false.
   */
  public static boolean containsBytes(Object data) {
    if(data == null) {
      return false;
    }

    // A container may hold any Java object put into it, so a raw byte array can turn up at any
    // depth.
    if(data instanceof byte[]) {
      return true;
    }

    if(data instanceof JSONArray) {
      JSONArray jsonArray = (JSONArray) data;
      int length = jsonArray.length();
      for (int i = 0; i < length; i++) {
        try {
          // JSON null slots are passed on as null, so they count as holding no bytes.
          Object value = jsonArray.isNull(i) ?
              null : jsonArray.get(i);

          if(containsBytes(value)) {
            return true;
          }
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
          // Returning here ends the whole search, so a read error reads as "no bytes" even if a
          // later element holds one.
          return false;
        }
      }
    } else if(data instanceof JSONObject) {
      JSONObject jsonObject = (JSONObject) data;
      Iterator<String> keys = jsonObject.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        try {
          Object value = jsonObject.get(key);
          if(containsBytes(value)) {
            return true;
          }
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
          return false;
        }
      }
    }

    // Reached for scalars and for empty arrays or objects, and when no element matched.
    return false;
  }
}
