package io.buffer;

import java.util.concurrent.TimeUnit;

/** Takes expired timeouts off the watchdog queue (see {@link TimeoutNode}). */
public abstract class TimeoutQueue {
    /** An idle watchdog waits this long for new work before it lets its thread end. */
    public static final long IDLE_NANOS = TimeUnit.SECONDS.toNanos(60);

    /**
     * Called with the lock held. Returns the first node once its deadline has passed, removing it;
     * null after waiting for a node that is not due yet (or for new work); the head itself when
     * the queue stayed empty for the idle time, which tells the watchdog to stop.
     */
    public static TimeoutNode takeNext() throws InterruptedException {
        TimeoutNode head = TimeoutNode.head;
        TimeoutNode node = head == null ? null : head.next;
        if (node == null) {
            long start = System.nanoTime();
            TimeoutNode.condition.awaitNanos(IDLE_NANOS);
            return head == null || head.next == null && System.nanoTime() - start >= IDLE_NANOS ? head : null;
        }
        long waitNanos = node.deadlineNanos - System.nanoTime();
        if (waitNanos > 0) {
            TimeoutNode.condition.awaitNanos(waitNanos);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
