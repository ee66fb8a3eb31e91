/*
 * Provides two distinct PolymorphicKind instances, open and closed, as static constants.
 */
package app.serialization;

public final class PolymorphicKindValues extends PolymorphicKind {

  public final static PolymorphicKindValues open = new PolymorphicKindValues();
  public final static PolymorphicKindValues closed = new PolymorphicKindValues();
}
