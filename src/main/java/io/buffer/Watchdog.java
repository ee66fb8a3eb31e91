/*
 * Runs a daemon thread that repeatedly takes the next node from the timeout queue while holding a
 * shared lock, then calls timedOut on it after releasing the lock. The loop ends when the queue
 * hands back the head node itself; the head is then set to null and the thread returns.
 */
package io.buffer;

import java.util.concurrent.locks.Lock;

public final class Watchdog extends Thread {
    public Watchdog() {
        super("Okio Watchdog");
        // As a daemon, this thread does not keep the JVM alive.
        setDaemon(true);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (true) {
            try {
                TimeoutNode.Companion companion = TimeoutNode.Companion;
                companion.getClass();
                Lock lock = TimeoutNode.access$getLock$cp();
                lock.lock();
                TimeoutNode timedOutNode = null;
                try {
                    TimeoutNode nextNode = TimeoutQueue.takeNext();
                    if (nextNode == TimeoutNode.access$getHead$cp()) {
                        TimeoutNode.access$setHead$cp(null);
                        return;
                    } else {
                        timedOutNode = nextNode;
                    }
                } finally {
                    lock.unlock();
                }
                // A null from takeNext skips the callback, and timedOut runs outside the lock so
                // its work does not hold up other users of the queue.
                if (timedOutNode != null) {
                    timedOutNode.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
