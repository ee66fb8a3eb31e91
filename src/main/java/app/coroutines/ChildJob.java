package app.coroutines;

/** A job that can be attached to a parent job, which then cancels it when the parent fails. */
public interface ChildJob extends Job {
}
