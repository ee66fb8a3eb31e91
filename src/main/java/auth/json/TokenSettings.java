package auth.json;

/** Output style of {@link JsonCodec}; DEFAULT writes standard compact JSON. */
public final class TokenSettings {
    public static final TokenSettings DEFAULT = new TokenSettings();
}
