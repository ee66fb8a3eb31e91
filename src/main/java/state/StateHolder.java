package state;

/** Holds a state (read as an int by getColor) and tells its listeners about changes. */
public interface StateHolder {
    void addListener(StateListener listener);

    void removeListener(StateListener listener);

    int getColor();
}
