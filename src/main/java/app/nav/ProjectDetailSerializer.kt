/*
 * Encodes and decodes ProjectDetail as two required string elements: id at index 0 and title at
 * index 1. Decoding accepts the elements in any order the decoder reports and throws on an unknown
 * index. After endStructure it checks a bit mask, so input missing either element fails before the
 * object is built. Encoding writes both elements in index order.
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
object ProjectDetailSerializer : GeneratedSerializer<ProjectDetail> {
    /**
     * The element names and count here must match the indices that deserialize and serialize use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.ProjectDetail", this, 2).apply {
            addElement("id", false)
            addElement("title", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string, string)
    }

    override fun deserialize(decoder: Decoder): ProjectDetail {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var decoding = true
        // Bit 1 marks id and bit 2 marks title, so input with both gives 3. Input with only title
        // leaves 2, and throwMissingFieldException is called.
        var seen = 0
        var title: String? = null
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Both elements are required.
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        // A mask of 3 means both variables were assigned, so these assertions hold.
        return ProjectDetail(id = id!!, title = title!!)
    }

    override fun serialize(encoder: Encoder, value: ProjectDetail) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.encodeStringElement(descriptor, 1, value.title)
        composite.endStructure(descriptor)
    }
}
