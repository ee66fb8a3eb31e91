package crypto;

import java.security.InvalidKeyException;

/** A key whose length the cipher does not support. */
public final class InvalidKeyLengthException extends InvalidKeyException {
    public InvalidKeyLengthException(String message) {
        super(message);
    }
}
