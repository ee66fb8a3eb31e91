package app.ui.resources;

import java.util.Locale;

import app.ui.defaults.DefaultConfig;

/** Builds density folder names: type "drawable" and qualifier "xhdpi" give "drawable-xhdpi". */
public final class FolderNameFormatter {
    /** The qualifier used when none is asked for. */
    public final String defaultName;

    public FolderNameFormatter(DefaultConfig config) {
        this.defaultName = config.density.name().toLowerCase(Locale.ROOT);
    }

    public String format(FolderResource resource, String qualifier) {
        return resource.getType() + "-" + qualifier;
    }

    /** Qualifiers are lower case without surrounding space: " XXHDPI" gives "xxhdpi". */
    public String normalize(String qualifier) {
        return qualifier.trim().toLowerCase(Locale.ROOT);
    }
}
