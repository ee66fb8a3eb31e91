package app.coroutines2;

/** Runs coroutine tasks queued on one thread. */
public abstract class EventLoop {
}
