/*
 * Single shared SerialKind subclass value, exposed through the static instance field.
 */
package app.serialization;

public final class ContextualKind extends SerialKind {

  public final static ContextualKind instance = new ContextualKind();
}
