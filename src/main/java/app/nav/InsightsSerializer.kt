/*
 * Maps Screen.Insights to a two-element structure with owner at index 0 and name at index 1, both
 * required. It uses a fixed serial name that does not follow the class's own package. serialize
 * writes both strings in index order. deserialize accepts them in any order and tracks each one in
 * a bit mask.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InsightsSerializer : GeneratedSerializer<Screen.Insights> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.Insights", this, 2).apply { addElement("owner", false); addElement("name", false) }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    /**
     * Any index other than 0, 1 or DECODE_DONE raises UnknownFieldException. After endStructure, a
     * mask short of 3 means a field was absent. For example, name alone gives seen 2, and 2 and 3
     * is 2, so the missing-field exception fires. The !! calls are reached only when both values
     * are set.
     */
    override fun deserialize(decoder: Decoder): Screen.Insights { val i = decoder.beginStructure(descriptor); var seen = 0; var a: String? = null; var b: String? = null; loop@ while (true) { when (val index = i.decodeElementIndex(descriptor)) { CompositeDecoder.DECODE_DONE -> break@loop; 0 -> { a = i.decodeStringElement(descriptor, 0); seen = seen or 1 }; 1 -> { b = i.decodeStringElement(descriptor, 1); seen = seen or 2 }; else -> throw UnknownFieldException(index) } }; i.endStructure(descriptor); if (seen and 3 != 3) throwMissingFieldException(seen, 3, descriptor); return Screen.Insights(a!!, b!!) }
    override fun serialize(encoder: Encoder, value: Screen.Insights) { val o = encoder.beginStructure(descriptor); o.encodeStringElement(descriptor, 0, value.owner); o.encodeStringElement(descriptor, 1, value.name); o.endStructure(descriptor) }
}
