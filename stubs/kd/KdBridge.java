// Stand-in for no library class: the bridge through which kd/Aliases.kt reaches
// kotlinx.serialization.internal.PluginGeneratedSerialDescriptor (constructor, addElement), which the library keeps
// internal for Kotlin callers, handing a kd.z_2 on as the real GeneratedSerializer.
package kd;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

final class KdBridge {
    private KdBridge() {
    }

    static SerialDescriptor descriptor(String serialName, z_2<?> serializer, int elementsCount) {
        // The descriptor gets a new wrapper around the z_2 on each call, not the z_2 itself,
        // unlike plugin-generated code, which passes the serializer itself; each wrapper member
        // forwards unchanged.
        return new PluginGeneratedSerialDescriptor(serialName, serializer == null ? null : generated(serializer),
                elementsCount);
    }

    static void addElement(SerialDescriptor descriptor, String name, boolean isOptional) {
        ((PluginGeneratedSerialDescriptor) descriptor).addElement(name, isOptional);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static GeneratedSerializer generated(final z_2 serializer) {
        return new GeneratedSerializer() {
            @Override
            public KSerializer[] childSerializers() {
                return serializer.childSerializers();
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return serializer.typeParametersSerializers();
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return serializer.getDescriptor();
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serializer.serialize(encoder, value);
            }

            @Override
            public Object deserialize(Decoder decoder) {
                return serializer.deserialize(decoder);
            }
        };
    }
}
