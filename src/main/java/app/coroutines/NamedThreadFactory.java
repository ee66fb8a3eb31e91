/*
 * Creates daemon threads whose names are built from a fixed prefix. The only constructor sets mode
 * to 1, so no thread from this factory increments the shared counter, and every thread is named
 * with the bare prefix.
 */
package app.coroutines;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final String prefix;
    public final AtomicInteger counter;

    public NamedThreadFactory(AtomicInteger atomicInteger) {
        this.mode = 1;
        this.prefix = "reCaptcha";
        this.counter = atomicInteger;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        String name;
        String str = this.prefix;
        // Only modes other than 1 append a running number to the thread name
        if (this.mode != 1) {
            name = str + "-" + this.counter.incrementAndGet();
        } else {
            name = str;
        }
        Thread t = new Thread(r, name);
        // Daemon threads do not keep the JVM alive once every non-daemon thread has ended.
        t.setDaemon(true);
        return t;
    }
}
