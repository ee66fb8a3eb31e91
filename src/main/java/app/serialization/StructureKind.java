/*
 * Abstract SerialKind base for the class, list, map and object constants.
 */
package app.serialization;

public abstract class StructureKind extends SerialKind {
}
