/*
 * Wraps a list of log requests as a value whose equality, hash and text form all come from that
 * list.
 */
package log.encoding;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest {

    public final List logRequests;

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through this object.
     */
    public BatchedLogRequest(
            ArrayList logRequests
    ) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BatchedLogRequest) {
            List val0 = ((BatchedLogRequest) obj).logRequests;
            return this.logRequests.equals(val0);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds before xor, so this is 1000003 xor the list's hash; an empty
        // ArrayList hashes to 1, giving 1000002. A null list makes this and equals throw
        // NullPointerException.
        return 1 * 1000003 ^ this.logRequests.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + logRequests + "}";
    }
}
