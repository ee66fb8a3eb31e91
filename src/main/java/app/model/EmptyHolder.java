/*
 * A single shared, stateless component instance.
 */
package app.model;

import app.component.BaseComponent;

public final class EmptyHolder extends BaseComponent {
  public static final EmptyHolder INSTANCE = new EmptyHolder();
}
