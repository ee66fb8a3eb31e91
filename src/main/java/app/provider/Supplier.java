package app.provider;

import java.lang.reflect.Method;

/** Decides which getter methods are taken into serialized output. */
public interface Supplier {
    boolean shouldInclude(Method method);
}
