package serialization.core

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

class PolymorphicSerializerRegistry(
    @JvmField val class2ContextualFactory: Map<KClass<*>, KSerializer<*>>,

    /**
     * All polymorphic serializers within specific scope, organized by base class.
     */
    @JvmField val polyBase2Serializers: Map<KClass<*>, Map<KClass<*>, KSerializer<*>>>,

    /**
     * Default serializer (can be null) providers for scoped polymorphic serialization.
     */
    @JvmField val polyBase2DefaultSerializerProvider: Map<KClass<*>, (Any) -> SerializationStrategy<Any>?>,

    /**
     * All available named polymorphic deserializers within specific scope, organized by base class.
     */
    @JvmField val polyBase2NamedSerializers: Map<KClass<*>, Map<String, KSerializer<*>>>,

    /**
     * Default deserializer (can be null) providers for scoped polymorphic deserialization.
     */
    @JvmField val polyBase2DefaultDeserializerProvider: Map<KClass<*>, (String?) -> DeserializationStrategy<Any>?>
) {
    /**
     * Returns null when value is not an instance of baseClass, so no default provider sees it.
     */
    fun findPolymorphicSerializerOrNull(baseClass: KClass<*>, value: Any): SerializationStrategy<Any?>? {
        if (!baseClass.isInstance(value)) return null

        // The lookup uses the value's exact runtime class, so a subclass of a registered class
        // does not match here.
        val map = polyBase2Serializers[baseClass]
        @Suppress("UNCHECKED_CAST")
        val serializer = map?.get(value::class) as? SerializationStrategy<Any?>

        if (serializer != null) return serializer

        // The default provider is asked only after the exact-class lookup misses, and it may
        // itself return null.
        @Suppress("UNCHECKED_CAST")
        val provider = polyBase2DefaultSerializerProvider[baseClass] as? ((Any) -> SerializationStrategy<Any?>?)

        return provider?.invoke(value)
    }
}
