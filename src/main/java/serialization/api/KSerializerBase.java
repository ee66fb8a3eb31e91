package serialization.api;

/** Writes and reads values of one type. */
public interface KSerializerBase {
}
