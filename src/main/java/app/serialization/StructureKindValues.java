/*
 * Four StructureKind constants, for class, list, map and object structures, each a separate
 * instance created when the class initializes.
 */
package app.serialization;

public final class StructureKindValues extends StructureKind {

  public final static StructureKindValues classKind = new StructureKindValues();
  public final static StructureKindValues listKind = new StructureKindValues();
  public final static StructureKindValues mapKind  = new StructureKindValues();
  public final static StructureKindValues objectKind = new StructureKindValues();

}
