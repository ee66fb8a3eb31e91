package concurrency;

import kotlin.jvm.functions.Function0;

/** A value that its initializer makes when it is first needed. */
public final class LazyValue {
    public final Function0 initializer;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }
}
