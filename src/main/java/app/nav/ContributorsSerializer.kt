/*
 * Reads and writes a Contributors screen as a structure of two required strings, owner at index 0
 * and name at index 1. Each decoded element sets its own bit in a mask. After the structure ends,
 * the mask must equal 0x3 before the constructor runs, so input lacking either field fails instead
 * of producing an object.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ContributorsSerializer : GeneratedSerializer<Contributors> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pelbevex.nav.Screen.Contributors") {
            element<String>("owner")
            element<String>("name")
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): Contributors {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        val input = decoder.beginStructure(descriptor)
        // Elements may arrive in any order; a duplicate overwrites the earlier value and leaves
        // its bit set, while an unrecognised index throws UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // both elements are required
        if ((bitMask0 and 0x3) != 0x3) {
            // Example: input with only owner leaves the mask at 0x1, and 0x1 and 0x3 is 0x1, not
            // 0x3, so this throws.
            throwMissingFieldException(bitMask0, 0x3, descriptor)
        }
        return Contributors(local0!!, local1!!)
    }

    /**
     * Writes both elements unconditionally and in index order, matching what deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: Contributors) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.owner)
        output.encodeStringElement(descriptor, 1, value.name)
        output.endStructure(descriptor)
    }
}
