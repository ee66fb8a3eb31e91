/*
 * Adds to StatusListener a single callback that receives a changed name.
 */
package app.events;

public interface NamedStatusListener extends StatusListener {
   void onNameChanged(String name);
}
