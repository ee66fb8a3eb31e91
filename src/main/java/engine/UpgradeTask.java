package engine;

/** Finishes a transport upgrade through DispatchRunnable kind 20; state is an UpgradeState. */
public final class UpgradeTask {
    public final Object state;

    public UpgradeTask(Object state) {
        this.state = state;
    }
}
