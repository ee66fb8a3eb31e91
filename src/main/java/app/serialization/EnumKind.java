/*
 * Single shared SerialKind subclass value, exposed through the static instance field.
 */
package app.serialization;

public final class EnumKind extends SerialKind {

  public final static EnumKind instance = new EnumKind();
}
