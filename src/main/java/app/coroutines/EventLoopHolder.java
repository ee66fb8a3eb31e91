/*
 * Keeps one event loop per thread. currentEventLoop returns the calling thread's cached loop, or
 * on first call creates a ThreadEventLoop for that thread and stores it.
 */
package app.coroutines;

public abstract class EventLoopHolder {
    public static final ThreadLocal eventLoop = new ThreadLocal();

    public static EventLoop currentEventLoop() {
        ThreadLocal threadLocal = eventLoop;
        EventLoop eventLoop2 = (EventLoop)threadLocal.get();
        if (eventLoop2 == null) {
            eventLoop2 = new ThreadEventLoop(Thread.currentThread());
            threadLocal.set(eventLoop2);
        }
        return eventLoop2;
    }
}
