package serializer;

/** Serializer that picks the actual serializer by the value's runtime class. */
public interface PolymorphicSerializer extends KSerializerBase {
}
