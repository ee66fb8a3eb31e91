package io.buffer;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout in the watchdog's queue: a list behind {@link #head}, earliest deadline first. The
 * queue is guarded by {@link #lock}; {@link Watchdog} calls {@link #timedOut} once it expires.
 * The access$ methods are the static accessors the watchdog reads the shared state through.
 */
public class TimeoutNode extends Timeout {
    public static final Companion Companion = new Companion();
    public static final Lock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static TimeoutNode head;
    public TimeoutNode next;
    /** System.nanoTime() at which this timeout fires. */
    public long deadlineNanos;

    /** Holder of the shared queue state. */
    public static final class Companion {
    }

    public static Lock access$getLock$cp() {
        return lock;
    }

    public static TimeoutNode access$getHead$cp() {
        return head;
    }

    public static void access$setHead$cp(TimeoutNode node) {
        head = node;
    }

    /** Called on the watchdog thread after the deadline; subclasses close what they guard. */
    public void timedOut() {
    }
}
