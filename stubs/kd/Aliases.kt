// Stand-in for R8's names in package kd (kotlinx.serialization.internal), whose real classes Kotlin code can't
// name (PluginGeneratedSerialDescriptor is internal, GeneratedSerializer needs the InternalSerializationApi
// opt-in): z_2.java stands for GeneratedSerializer with the same members; s0_2 (the PluginGeneratedSerialDescriptor
// constructor) and k (its addElement) hand on to the real ones through KdBridge.java.
package kd

import kotlinx.serialization.descriptors.SerialDescriptor

/** PluginGeneratedSerialDescriptor(serialName, generatedSerializer, elementsCount) */
fun s0_2(serialName: String, generatedSerializer: z_2<*>?, elementsCount: Int): SerialDescriptor =
    KdBridge.descriptor(serialName, generatedSerializer, elementsCount)

/** PluginGeneratedSerialDescriptor.addElement(name, isOptional) */
fun SerialDescriptor.k(name: String, isOptional: Boolean) = KdBridge.addElement(this, name, isOptional)
