// Stand-in for AppCompat's AppCompatDelegate: the framework inflates vector drawables itself here.
package androidx.appcompat.app;

public abstract class AppCompatDelegate {
    /** Nothing to switch on: vector drawables from resources already work on the framework. */
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
