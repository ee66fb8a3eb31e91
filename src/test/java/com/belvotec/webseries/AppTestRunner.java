package com.belvotec.webseries;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, but the app's own helper org.bouncycastle.jcajce.provider.digest.a_2 (the payment
 * cards' colour helper) loads in the sandbox like the rest of the app. Robolectric keeps every
 * org.bouncycastle class outside it, where a_2 would meet the signed provider jar's package and
 * another copy of the Android classes; only the provider's entry package stays outside here.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.remove("org.bouncycastle.");
        // Sandboxes are shared by configurations that instrument the same classes; naming a_2 keeps
        // this one apart from the plain runner's.
        return builder.doNotAcquirePackage("org.bouncycastle.jce.").addInstrumentedClass("org.bouncycastle.jcajce.provider.digest.a_2").build();
    }
}
