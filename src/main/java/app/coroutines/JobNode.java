package app.coroutines;

/** An entry that a job keeps about another job; getJob() is the job it belongs to. */
public abstract class JobNode {
    public JobSupport job;

    public JobSupport getJob() {
        return job;
    }
}
