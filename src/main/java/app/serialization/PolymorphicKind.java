/*
 * Abstract SerialKind base for the open and closed polymorphic constants.
 */
package app.serialization;

public abstract class PolymorphicKind extends SerialKind {
}
