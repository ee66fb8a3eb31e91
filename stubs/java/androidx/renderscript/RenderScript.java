// Stand-in for AndroidX RenderScript's context: the scripts here run in plain Java, so it holds nothing.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) {
        return new RenderScript();
    }
}
