package app.coroutines;

public class JobImpl extends JobSupport implements ChildHandle {
    public final boolean handlesException;

    /**
     * handlesException becomes true as soon as any ancestor reached through ActiveNode states
     * handles exceptions. With no parent, or when the chain ends before such an ancestor, it is
     * false.
     */
    public JobImpl(Job job) {
        super(true);
        boolean handlesException = true;
        initParentJob(job);
        Incomplete state = parentHandle;
        JobNode parentNode = state instanceof ActiveNode ? (ActiveNode) state : null;
        if (parentNode != null) {
            JobSupport parent = parentNode.getJob();
            if (parent != null) {
                // Walk up the parent chain looking for a job that handles exceptions
                do {
                    if (parent.handlesException()) {
                        this.handlesException = handlesException;
                        return;
                    }
                    // Move to the next ancestor through that job's own parent handle; a job
                    // without one stops the walk.
                    Incomplete state2 = parent.parentHandle;
                    JobNode parentNode2 = state2 instanceof ActiveNode ? (ActiveNode) state2 : null;
                    if (parentNode2 == null) {
                        break;
                    }
                    parent = parentNode2.getJob();
                } while (parent != null);
            }
        }
        handlesException = false;
        this.handlesException = handlesException;
    }

    @Override // app.coroutines.JobSupport
    public final boolean handlesException() {
        return this.handlesException;
    }

    @Override // app.coroutines.JobSupport
    public final boolean supportsChildren() {
        // Jobs of this type always accept children.
        return true;
    }
}
