/*
 * Wraps a delegate Action together with the registry and event name it is registered under, so it
 * can unregister itself.
 */
package app.event.action;

import app.common.ListenerRegistry;

public final class UnsubscribingAction implements Action {

  public final ListenerRegistry bus;

  public final String eventName;

  public final Action delegate;

  public UnsubscribingAction(ListenerRegistry bus,
                             String eventName,
                             Action delegate) {
    this.bus = bus;
    this.eventName = eventName;
    this.delegate = delegate;
  }

  /** Removes itself from the registry for its event, then forwards the call. */
  @Override
  public final void call(Object... args) {
    // Removal runs before the delegate, so the wrapper is already gone even if the delegate
    // throws.
    bus.removeListener(eventName, this);
    delegate.call(args);
  }
}
