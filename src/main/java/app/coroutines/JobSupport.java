package app.coroutines;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A job: {@link #state} is an {@link Incomplete} while it is new or running, then its result, or
 * a {@link CompletedExceptionally} once it failed or was cancelled. Finishing runs the completion
 * handlers; failing also cancels the children.
 */
public class JobSupport extends AbstractCoroutineContextElement implements ChildJob {
    /** Context key of jobs. */
    public static final CoroutineContext.Key<Job> KEY = new CoroutineContext.Key<Job>() {
    };
    public static final Incomplete NEW = () -> false;
    public static final Incomplete ACTIVE = () -> true;
    public static final AtomicReferenceFieldUpdater<JobSupport, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");
    public volatile Object state;
    public Job parent;
    /** This job's entry in its parent (an {@link ActiveNode}), null without a parent. */
    public Incomplete parentHandle;
    public final List<ChildJob> children = new CopyOnWriteArrayList<>();
    public final List<Function1> handlers = new ArrayList<>();

    public JobSupport(boolean active) {
        super(KEY);
        state = active ? ACTIVE : NEW;
    }

    /** Starts the parent and attaches this job as its child. */
    public final void initParentJob(Job parent) {
        if (parent != null) {
            parent.start();
            this.parent = parent;
            parentHandle = parent.attachChild(this);
        }
    }

    /** Whether this job handles the exceptions of its children itself. */
    public boolean handlesException() {
        return true;
    }

    public boolean supportsChildren() {
        return true;
    }

    public String nameString() {
        return getClass().getSimpleName();
    }

    /** Ends the job with the given state; false if it had already ended. */
    public final boolean makeCompleting(Object proposed) {
        List<Function1> toRun;
        synchronized (this) {
            if (!(state instanceof Incomplete)) {
                return false;
            }
            stateUpdater.set(this, proposed);
            toRun = new ArrayList<>(handlers);
            handlers.clear();
        }
        Throwable cause = proposed instanceof CompletedExceptionally ? ((CompletedExceptionally) proposed).cause : null;
        if (cause != null) {
            for (ChildJob child : children) {
                child.cancel(getCancellationException());
            }
        }
        for (Function1 handler : toRun) {
            handler.invoke(cause);
        }
        afterCompletion(proposed);
        return true;
    }

    /** Called once the job has ended, with its final state. */
    protected void afterCompletion(Object state) {
    }

    public final boolean cancelCoroutine(Throwable cause) {
        return makeCompleting(new CompletedExceptionally(cause));
    }

    @Override
    public Incomplete attachChild(ChildJob child) {
        children.add(child);
        if (state instanceof CompletedExceptionally) {
            child.cancel(getCancellationException());
        }
        return new ActiveNode(this, child);
    }

    @Override
    public void cancel(CancellationException cause) {
        cancelCoroutine(cause != null ? cause : new CancellationException(nameString() + " was cancelled"));
    }

    /** Why the job ended; throws while it is still running. */
    @Override
    public CancellationException getCancellationException() {
        Object s = state;
        if (s instanceof Incomplete) {
            throw new IllegalStateException("Job is still new or active: " + this);
        }
        Throwable cause = s instanceof CompletedExceptionally ? ((CompletedExceptionally) s).cause : null;
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException e = new CancellationException(nameString() + (cause == null ? " has completed normally" : " has failed"));
        e.initCause(cause);
        return e;
    }

    @Override
    public Sequence getChildren() {
        return SequencesKt.asSequence(children.iterator());
    }

    @Override
    public Job getParent() {
        return parent;
    }

    @Override
    public DisposableHandle invokeOnCompletion(Function1 handler) {
        return invokeOnCompletion(false, true, handler);
    }

    /** Runs the handler with the failure cause (null on success) when the job ends. */
    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        synchronized (this) {
            if (state instanceof Incomplete) {
                handlers.add(handler);
                return () -> {
                    synchronized (JobSupport.this) {
                        handlers.remove(handler);
                    }
                };
            }
        }
        if (invokeImmediately) {
            handler.invoke(state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null);
        }
        return () -> {
        };
    }

    @Override
    public boolean isActive() {
        Object s = state;
        return s instanceof Incomplete && ((Incomplete) s).isActive();
    }

    @Override
    public boolean isCompleted() {
        return !(state instanceof Incomplete);
    }

    /** Suspends the caller until the job has ended (returns at once if it has). */
    @Override
    public Object join(Continuation continuation) {
        if (isCompleted()) {
            return Unit.INSTANCE;
        }
        invokeOnCompletion(false, true, cause -> {
            continuation.resumeWith(Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public boolean start() {
        return stateUpdater.compareAndSet(this, NEW, ACTIVE);
    }

    @Override
    public String toString() {
        return nameString() + "{" + (isActive() ? "Active" : !isCompleted() ? "New"
                : state instanceof CompletedExceptionally ? "Cancelled" : "Completed") + "}";
    }
}
