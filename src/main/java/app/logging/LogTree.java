/*
 * Abstract logging contract with one method group per level (verbose, debug, info, warn, error,
 * wtf), plus log, which takes an explicit int priority. Each group has three forms: a message with
 * varargs arguments, a bare Throwable, and a Throwable with a message and arguments. Subclasses
 * supply all of the output, because every method here is abstract.
 */
package app.logging;

public abstract class LogTree {
    /**
     * Raw ThreadLocal, so each thread sees its own tag value; nothing in this class sets or reads
     * it.
     */
    public final ThreadLocal currentTag = new ThreadLocal();

    public abstract void verbose(String message, Object... args);

    public abstract void verbose(Throwable t);

    public abstract void verbose(Throwable t, String message, Object... args);

    public abstract void debug(String message, Object... args);

    public abstract void debug(Throwable t);

    public abstract void debug(Throwable t, String message, Object... args);

    public abstract void info(String message, Object... args);

    public abstract void info(Throwable t);

    public abstract void info(Throwable t, String message, Object... args);

    public abstract void log(int priority, String message, Object... args);

    public abstract void log(int priority, Throwable t);

    public abstract void log(int priority, Throwable t, String message, Object... args);

    public abstract void warn(String message, Object... args);

    public abstract void warn(Throwable t);

    public abstract void warn(Throwable t, String message, Object... args);

    public abstract void error(String message, Object... args);

    public abstract void error(Throwable t);

    public abstract void error(Throwable t, String message, Object... args);

    public abstract void wtf(String message, Object... args);

    public abstract void wtf(Throwable t);

    public abstract void wtf(Throwable t, String message, Object... args);
}
