package app.event.action;

/**
 * Base definition for event handler.
 *
 */
public interface Action {

  /**
   * A call with no arguments passes args as an empty array.
   */
  void call(Object... args);
}
