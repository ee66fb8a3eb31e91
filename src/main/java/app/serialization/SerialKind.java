package app.serialization;

/** Kind of a serial descriptor: primitive, structure, enum, polymorphic or contextual. */
public abstract class SerialKind {
}
