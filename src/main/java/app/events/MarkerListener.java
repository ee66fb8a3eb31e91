/*
 * Adds no methods; it is StatusListener under a separate type.
 */
package app.events;

public interface MarkerListener extends StatusListener {}
