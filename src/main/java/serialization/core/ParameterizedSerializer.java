/*
 * Serializer type that also exposes serializers for its children and its type parameters.
 */
package serialization.core;

import serialization.api.KSerializerBase;

public interface ParameterizedSerializer extends KSerializerBase {
    KSerializerBase[] childSerializers();

    KSerializerBase[] typeParametersSerializers();
}
