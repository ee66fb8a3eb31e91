// Stand-in for AndroidX MultiDexApplication: a plain Application (one class path here, nothing to install).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
