/*
 * Reads a JSON server reply and keeps only its nextRequestWaitMillis value, as an immutable long
 * with value equality and hashing.
 */
package log.encoding;

import android.support.v4.media.e_2;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
  public final long nextRequestWaitMillis;

  public LogResponse(
          long nextRequestWaitMillis
  ) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  /**
   * Scans the top-level object's fields and skips each value whose name does not match. It returns
   * at the first nextRequestWaitMillis without reading further, accepting a JSON number or a
   * numeric string. For {"a":1,"nextRequestWaitMillis":"30000"}, the a value is skipped and
   * "30000" parses to 30000. A non-numeric string throws NumberFormatException, and an object
   * without the field throws IOException. The finally block closes the JsonReader, and with it the
   * given reader, on every path.
   */
  public static LogResponse parse(BufferedReader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String currentField = jsonReader.nextName();
        if (currentField.equals("nextRequestWaitMillis")) {

          long nextRequestWaitMillis =
              (jsonReader.peek() == JsonToken.STRING)
                  ? Long.parseLong(jsonReader.nextString())
                  : jsonReader.nextLong();

          return new LogResponse(nextRequestWaitMillis);
        } else {
          jsonReader.skipValue();
        }
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponse) {
      LogResponse that = (LogResponse) o;
      return this.nextRequestWaitMillis == that.nextRequestWaitMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by xoring its high and low 32 bits. For 1 that gives 1, so the
    // hash is 1000003 xor 1, which is 1000002.
    h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h$;
  }

  @Override
  public final String toString() {
    return e_2.o((new StringBuilder("LogResponse{nextRequestWaitMillis=")), nextRequestWaitMillis, "}");
  }

}
