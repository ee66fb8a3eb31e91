package app.ui.resources;

import app.ui.defaults.DefaultConfig;

/**
 * Static helpers that build names for a {@link FolderResource} through a shared
 * {@link FolderNameFormatter}.
 */
public abstract class DensityFolders {

    /**
     * One shared formatter built from DefaultConfig.DEFAULT, so both helpers below produce names
     * under the same configuration.
     */
    public static final FolderNameFormatter defaultDensity = new FolderNameFormatter(DefaultConfig.DEFAULT);

    /** Name of the resource, built with the formatter's default name. */
    public static String getFolder(FolderResource resource) {
        return defaultDensity.format(resource, defaultDensity.defaultName);
    }

    /** Name of the resource, built with the normalized form of the given name. */
    public static String getFolderForName(FolderResource resource, String name) {
        // The name is normalized first, so two spellings that normalize alike give the same folder
        // name.
        return defaultDensity.format(resource, defaultDensity.normalize(name));
    }
}
