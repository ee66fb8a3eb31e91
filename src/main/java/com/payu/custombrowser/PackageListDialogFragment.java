/*
 * Passes a hash string to a public verifyVpa(String) method, found by reflection on a
 * VpaVerifier's target, after copying the shared config's callback onto the verifier; any
 * exception is logged and swallowed, so the caller gets no result or error.
 */
package com.payu.custombrowser;

import java.lang.reflect.Method;

public class PackageListDialogFragment {


    public void verifyVpa(String hashString) {

        VpaVerifier vpaVerifier = new VpaVerifier(3);
        try {
            CustomBrowserLog.d("Class Name: " + VpaVerifier.class.getCanonicalName() +
                            "verifyVpa called with Hash" +
                            hashString
            );

            CustomBrowserConfig browserConfig = CustomBrowserConfig.SINGLETON;
            // The callback is copied only when the singleton has one, otherwise the verifier keeps
            // its own value.
            if (browserConfig.getPayuCustomBrowserCallback() != null)
                vpaVerifier.callback = browserConfig.getPayuCustomBrowserCallback();

            // The target must exist before reflection, since getClass on a null target would
            // throw.
            if (vpaVerifier.target == null)
                vpaVerifier.createTarget();

            // Resolve and call verifyVpa reflectively on the lazily created target
            Method method = vpaVerifier.target.getClass().getMethod("verifyVpa", String.class);
            // The resolved method is also stored on the verifier.
            vpaVerifier.method = method;
            method.invoke(vpaVerifier.target, hashString);
        } catch (Exception e) {
            CustomBrowserLog.d("Class Name: " + VpaVerifier.class.getCanonicalName() +
                            "Exception make payment "
                            +
                            e.getMessage()
            );

            // For an InvocationTargetException, the cause is the exception thrown inside the
            // target's verifyVpa.
            CustomBrowserLog.d("Class Name: " + VpaVerifier.class.getCanonicalName() +
                            "Cause make payment "
                            +
                            e.getCause()
            );

            e.printStackTrace();
        }

    }
}
