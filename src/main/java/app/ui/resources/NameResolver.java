package app.ui.resources;

/**
 * Resolves a string name for an enum constant.
 */
public interface NameResolver {
    /**
     * Unlike resolve, this takes no constant or variant.
     */
    String getName();

    /**
     * Returns the name for the given constant and variant.
     */
    String resolve(Enum theme, String variant);
}
