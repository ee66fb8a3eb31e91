/*
 * Adds title, subtitle and clear callbacks to the StatusListener contract.
 */
package app.events;

public interface ActionStatusListener extends StatusListener {
    void setTitle(String text);

    void setSubtitle(String license);

    void clear();
}
