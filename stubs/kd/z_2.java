// Stand-in for R8's name kd.z_2 (kotlinx.serialization.internal.GeneratedSerializer, which Kotlin code may only
// implement under the InternalSerializationApi opt-in): the same members; KdBridge.java hands an instance on to
// the library as a real GeneratedSerializer.
package kd;

import kotlinx.serialization.KSerializer;

public interface z_2<T> extends KSerializer<T> {
    /** GeneratedSerializer.childSerializers() */
    KSerializer<?>[] childSerializers();

    /** GeneratedSerializer.typeParametersSerializers() */
    default KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }
}
