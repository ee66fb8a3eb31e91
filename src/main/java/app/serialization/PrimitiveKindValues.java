/*
 * Defines nine PrimitiveKind constants, for boolean, byte, char, short, int, long, float, double
 * and String values; each field holds its own instance created when the class initializes, so the
 * constants differ by reference.
 */
package app.serialization;

public final class PrimitiveKindValues extends PrimitiveKind {

  public final static PrimitiveKindValues booleanKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues byteKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues charKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues shortKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues intKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues longKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues floatKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues doubleKind = new PrimitiveKindValues();
  public final static PrimitiveKindValues stringKind = new PrimitiveKindValues();
}
