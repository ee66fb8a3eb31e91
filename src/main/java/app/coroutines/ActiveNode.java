package app.coroutines;

/** Links a child to its parent: getJob() is the parent, {@link #child} the attached child. */
public final class ActiveNode extends JobNode implements Incomplete {
    public final ChildJob child;

    public ActiveNode(JobSupport parent, ChildJob child) {
        this.job = parent;
        this.child = child;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
