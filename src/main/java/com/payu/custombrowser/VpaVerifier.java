package com.payu.custombrowser;

import java.lang.reflect.Method;

/**
 * The VPA check of the custom browser (kind 3, PackageListDialogFragment.verifyVpa): callback is
 * the browser callback, target the object whose verifyVpa(String) is called, method that method.
 */
public final class VpaVerifier {
    public final int kind;
    public Object callback;
    public Object target;
    public Method method;

    public VpaVerifier(int kind) {
        this.kind = kind;
    }

    /** The callback does the check itself; with none set, target stays null and the call fails. */
    public void createTarget() {
        target = callback;
    }
}
