/*
 * Immutable value holding an event's code, payload, priority and optional product data, with
 * equality based on those four fields. The constructor rejects a null payload or priority, while
 * code and productData may be null, and equals, hashCode and toString all treat those two as
 * nullable.
 */
package app.event;

public final class StoredEvent {
    public final Integer code;
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Payload is checked before priority, so when both are null the exception names payload; code
     * and productData are stored as given.
     */
    public StoredEvent(final Integer code, final Object payload, final Priority priority, final ProductData productData) {
        this.code = code;
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            } else {
                throw new NullPointerException("Null priority");
            }
        } else {
            throw new NullPointerException("Null payload");
        }
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (o == this) {
            return true;
        }
        // Two events are equal when all four fields match. A null code or productData equals only
        // null, and payload and priority are compared with equals because the constructor keeps
        // them non-null.
        if (o instanceof StoredEvent) {
            final StoredEvent storedEvent = (StoredEvent) o;
            final Integer code = this.code;
            final Integer code2 = storedEvent.code;
            if ((code != null) ? code.equals(code2) : (code2 == null)) {
                if (this.payload.equals(storedEvent.payload) && this.priority.equals(storedEvent.priority)) {
                    final ProductData productData = this.productData;
                    final ProductData productData2 = storedEvent.productData;
                    boolean b2;
                    // Both productData values null gives true, exactly one null gives false, and
                    // otherwise productData.equals decides.
                    if (productData == null) {
                        b2 = b;
                        if (productData2 == null) {
                            return b2;
                        }
                    }
                    if (productData != null) {
                        b2 = (productData.equals(productData2) && b);
                        return b2;
                    }
                    b2 = false;
                    return b2;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Integer code = this.code;
        int hashCode;
        // A null code, like a null productData below, hashes as 0, so objects that equals treats
        // as equal get the same hash.
        if (code == null) {
            hashCode = 0;
        } else {
            hashCode = code.hashCode();
        }
        // The fields are folded in the order code, payload, priority, productData: each step XORs
        // in the next field's hash and multiplies by 1000003, except after the last field, so
        // swapping two field values changes the result.
        final int n = (hashCode ^ 0xF4243) * 1000003;
        final int hashCode2 = this.payload.hashCode();
        final int hashCode3 = this.priority.hashCode();
        final ProductData productData = this.productData;
        int hashCode4;
        if (productData == null) {
            hashCode4 = 0;
        } else {
            hashCode4 = productData.hashCode();
        }
        return (((hashCode2 ^ n) * 1000003 ^ hashCode3) * 1000003 ^ hashCode4);
    }

    @Override
    public final String toString() {
        // Null code or productData prints as null through StringBuilder.append.
        final StringBuilder sb = new StringBuilder();
        sb.append("Event{code=");
        sb.append(this.code);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", productData=");
        sb.append(this.productData);
        sb.append("}");
        return sb.toString();
    }
}
