package socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.common.ListenerRegistry;
import app.event.action.Action;

/** Event emitter of the socket classes: emit calls the listeners registered under the event. */
public class Emitter extends ListenerRegistry {
    public Emitter on(String event, Action listener) {
        listeners.computeIfAbsent(event, key -> new CopyOnWriteArrayList<>()).add(listener);
        return this;
    }

    public Emitter emit(String event, Object... args) {
        List<Action> list = listeners.get(event);
        if (list != null) {
            for (Action listener : list) {
                listener.call(args);
            }
        }
        return this;
    }
}
