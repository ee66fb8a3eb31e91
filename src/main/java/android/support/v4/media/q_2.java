package android.support.v4.media;

import java.lang.reflect.Method;

/**
 * The VPA check of the custom browser (kind 3, PackageListDialogFragment.verifyVpa): a is the
 * browser callback, b_2 the object whose verifyVpa(String) is called, g that method.
 */
public final class q_2 {
    public final int kind;
    public Object a;
    public Object b_2;
    public Method g;

    public q_2(int kind) {
        this.kind = kind;
    }

    /** The callback does the check itself; with none set, b_2 stays null and the call fails. */
    public void c() {
        b_2 = a;
    }
}
