package settings;

import config.ParserConfig;

/** Parser settings in force; {@link #current}.settings is the default {@link ParserConfig}. */
public final class TokenSettings {
    public static final TokenSettings current = new TokenSettings();
    public Object settings = new ParserConfig();
}
