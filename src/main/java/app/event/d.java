package app.event;

/** How urgently a transport event is sent, as app.priority.PriorityMapping numbers it. */
public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
