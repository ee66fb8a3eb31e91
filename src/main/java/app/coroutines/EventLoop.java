package app.coroutines;

/** Runs coroutine tasks queued on one thread. */
public abstract class EventLoop {
}
