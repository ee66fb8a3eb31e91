package serializer;

/** Writes and reads values of one type. */
public interface KSerializerBase extends ReadStrategy {
}
