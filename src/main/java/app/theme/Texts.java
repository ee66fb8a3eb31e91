package app.theme;

/** Texts of the checkout screens. */
public final class Texts {
    public static final String disconnected_from_internet = "You are not connected to the internet";

    private Texts() {
    }
}
