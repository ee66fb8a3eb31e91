package serialization.core;

/** Describes one element of a serialized structure. */
public interface ElementDescriptor {
}
