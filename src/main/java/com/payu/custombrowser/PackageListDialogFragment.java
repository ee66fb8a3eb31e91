package com.payu.custombrowser;

import android.support.v4.media.q_2;

import java.lang.reflect.Method;

public class PackageListDialogFragment {


    public void verifyVpa(String hashString) {

        q_2 vpaVerifier = new q_2(3);
        try {
            va.b.d("Class Name: " + q_2.class.getCanonicalName() +
                            "verifyVpa called with Hash" +
                            hashString
            );

            ta.b browserConfig = ta.b.SINGLETON;
            // Assign only a non-null callback so that a null one never replaces the field's
            // existing value.
            if (browserConfig.getPayuCustomBrowserCallback() != null)
                vpaVerifier.a = browserConfig.getPayuCustomBrowserCallback();

            if (vpaVerifier.b_2 == null)
                vpaVerifier.c();

            // Resolve and call verifyVpa reflectively on the lazily created target
            Method method = vpaVerifier.b_2.getClass().getMethod("verifyVpa", String.class);
            // The method is stored before the call, so it stays set even when the invoke throws.
            vpaVerifier.g = method;
            method.invoke(vpaVerifier.b_2, hashString);
        } catch (Exception e) {
            va.b.d("Class Name: " + q_2.class.getCanonicalName() +
                            "Exception make payment "
                            +
                            e.getMessage()
            );

            // When invoke fails inside the target, Java wraps the error in
            // InvocationTargetException, and the real error is in the cause.
            va.b.d("Class Name: " + q_2.class.getCanonicalName() +
                            "Cause make payment "
                            +
                            e.getCause()
            );

            e.printStackTrace();
        }

    }
}
