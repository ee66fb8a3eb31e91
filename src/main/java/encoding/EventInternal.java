/*
 * Immutable value describing one event to hand to a transport: a transport name, an optional
 * integer code, the encoded payload, two millisecond timestamps and a string metadata map.
 * RequestBuilder.build creates instances after checking the required fields, and toBuilder goes
 * the other way so a copy can be changed and rebuilt. equals and hashCode cover all six fields, so
 * events with equal content are interchangeable as map keys.
 */
package encoding;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    /**
     * The only optional field; equals and hashCode handle null here, while the other fields are
     * assumed non-null, as build enforces.
     */
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    /**
     * getString and getInt read the values as Strings; the map is stored as passed, without a
     * copy.
     */
    public final Map autoMetadata;

    public EventInternal(String transportName, Integer code, EncodedPayload encodedPayload, long eventMillis, long uptimeMillis, Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    public final String getString(String key) {
        String value = (String) this.autoMetadata.get(key);
        return value == null ? "" : value;
    }

    public final int getInt(String key) {
        String value = (String) this.autoMetadata.get(key);
        // An absent key gives 0; a present value is parsed with Integer.valueOf, so text such as
        // "abc" throws NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public final RequestBuilder toBuilder() {
        RequestBuilder builder = new RequestBuilder(0);
        builder.setTransportName(this.transportName);
        builder.code = this.code;
        builder.setEncodedPayload(this.encodedPayload);
        builder.eventMillis = Long.valueOf(this.eventMillis);
        builder.uptimeMillis = Long.valueOf(this.uptimeMillis);
        // Copying the map keeps later putMetadata calls on the builder from changing this event's
        // metadata.
        builder.autoMetadata = new HashMap(this.autoMetadata);
        return builder;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        if (object instanceof EventInternal) {
            EventInternal other = (EventInternal) object;
            String otherTransportName = other.transportName;
            if (this.transportName.equals(otherTransportName)) {
                Integer otherCode = other.code;
                Integer thisCode = this.code;
                // A null code equals only a null code.
                if ((thisCode == null ? otherCode == null : thisCode.equals(otherCode))) {
                    EncodedPayload otherEncodedPayload = other.encodedPayload;
                    if (this.encodedPayload.equals(otherEncodedPayload)) {
                        long otherEventMillis = other.eventMillis;
                        long thisEventMillis = this.eventMillis;
                        if (thisEventMillis == otherEventMillis) {
                            otherEventMillis = other.uptimeMillis;
                            thisEventMillis = this.uptimeMillis;
                            if (thisEventMillis == otherEventMillis) {
                                Map otherAutoMetadata = other.autoMetadata;
                                Map thisAutoMetadata = this.autoMetadata;
                                if (thisAutoMetadata.equals(otherAutoMetadata)) {
                                    return result;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field in with XOR and then multiplies by 1000003, covering the same fields
        // that equals compares.
        int result = (this.transportName.hashCode() ^ 1000003) * 1000003;
        Integer code = this.code;
        int hash = (result ^ (code == null ? 0 : code.hashCode())) * 1000003;
        hash = ((hash ^ this.encodedPayload.hashCode()) * 1000003);
        long eventMillisValue = this.eventMillis;
        // Each long is folded to 32 bits as high XOR low, e.g. eventMillis 0x1_00000005 gives 5 ^
        // 1 = 4.
        hash = ((hash ^ ((int) (eventMillisValue ^ (eventMillisValue >>> 32)))) * 1000003);
        long uptimeMillisValue = this.uptimeMillis;
        hash = ((hash ^ ((int) (uptimeMillisValue >>> 32 ^ uptimeMillisValue))) * 1000003);
        return hash ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
