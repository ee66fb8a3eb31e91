package serializer;

/** Reads a value of some type from a decoder. */
public interface ReadStrategy {
}
