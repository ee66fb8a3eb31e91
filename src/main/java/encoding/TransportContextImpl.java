/*
 * Immutable transport context made of a backend name, optional extras bytes and a priority. equals
 * and hashCode cover all three, so contexts are compared and hashed by value.
 */
package encoding;

import java.util.Arrays;

import app.event.Priority;

public final class TransportContextImpl extends TransportContextBase {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContextImpl(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        // Accepts any TransportContextBase, but the casts below need a TransportContextImpl, so
        // another subclass throws ClassCastException.
        if (object instanceof TransportContextBase) {
            TransportContextBase other = (TransportContextBase) object;
            String otherBackendName = ((TransportContextImpl) other).backendName;
            if (this.backendName.equals(otherBackendName)) {
                byte[] otherExtras = (other instanceof TransportContextImpl ? (TransportContextImpl) other : (TransportContextImpl) other).extras;
                // Extras are compared by content, and two null arrays count as equal.
                if (Arrays.equals(this.extras, otherExtras)) {
                    TransportContextImpl transportContextImpl = (TransportContextImpl) other;
                    if (this.priority.equals(transportContextImpl.priority)) {
                        return result;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode matches the Arrays.equals check, so equal contexts share a hash.
        return ((this.backendName.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(this.extras)) * 1000003 ^ this.priority.hashCode();
    }
}
