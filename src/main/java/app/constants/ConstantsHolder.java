package app.constants;

/** Shared constant values. */
public final class ConstantsHolder {
    /** The default value that SharedHolder's cached lazy value yields. */
    public static final Object DEFAULT_VALUE = new Object();
}
