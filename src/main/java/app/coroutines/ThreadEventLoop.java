package app.coroutines;

/** The event loop of the given thread. */
public final class ThreadEventLoop extends EventLoop {
    public final Thread thread;

    public ThreadEventLoop(Thread thread) {
        this.thread = thread;
    }
}
