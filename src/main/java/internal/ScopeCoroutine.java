package internal;

import app.coroutines.CompletedExceptionally;
import app.coroutines.JobSupport;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The job of a nested scope, a child of the job in its context. When it ends, the suspended
 * caller ({@link #uCont}) resumes with its result, or with its failure.
 */
public class ScopeCoroutine extends JobSupport {
    public final Continuation uCont;
    public final CoroutineContext context;

    public ScopeCoroutine(Continuation uCont, CoroutineContext context) {
        super(true);
        this.uCont = uCont;
        this.context = context;
        initParentJob(context.get(KEY));
    }

    @Override
    protected void afterCompletion(Object state) {
        uCont.resumeWith(state instanceof CompletedExceptionally
                ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state);
    }
}
