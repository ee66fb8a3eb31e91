package app.common;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.event.action.Action;

/** Listeners per event name. */
public class ListenerRegistry {
    public final Map<String, List<Action>> listeners = new ConcurrentHashMap<>();

    /** Removes one registration of the listener from the event; unknown ones are ignored. */
    public void removeListener(String event, Action listener) {
        List<Action> list = listeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }
}
