package app.event;

/** How urgently a transport event is sent; app.priority.PriorityMapping numbers it. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
