/*
 * Abstract SerialKind base for the primitive and string kind constants.
 */
package app.serialization;

public abstract class PrimitiveKind extends SerialKind {
}
