package state;

/** Told when a {@link StateHolder}'s state changes. */
public interface StateListener {
    void onStateChanged(int state, boolean before, boolean after);
}
