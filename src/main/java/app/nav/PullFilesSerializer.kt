/*
 * Reads and writes a PullFiles screen as three required elements: owner and name as strings at
 * indices 0 and 1, and number as an Int at index 2. Decoding stores each element in a local and
 * sets a bit of a mask, and the object is built only once the mask equals 0x7. The order of the
 * descriptor elements, childSerializers and the index branches must therefore stay aligned.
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
object PullFilesSerializer : GeneratedSerializer<PullFiles> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pelbevex.nav.Screen.PullFiles") {
            element<String>("owner")
            element<String>("name")
            element<Int>("number")
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): PullFiles {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        // Zero is only a placeholder; the mask check guarantees a decoded number replaced it
        // before use.
        var local2 = 0
        val input = decoder.beginStructure(descriptor)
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
                2 -> {
                    local2 = input.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // all three elements are required
        if ((bitMask0 and 0x7) != 0x7) {
            // Example: owner and number but no name give 0x1 or 0x4 = 0x5, and 0x5 and 0x7 is 0x5,
            // so this throws.
            throwMissingFieldException(bitMask0, 0x7, descriptor)
        }
        // The assertions on owner and name hold because bits 0x1 and 0x2 were both set when those
        // values were decoded.
        return PullFiles(local0!!, local1!!, local2)
    }

    /**
     * Writes all three elements in index order with no default checks, since the descriptor marks
     * none of them optional.
     */
    override fun serialize(encoder: Encoder, value: PullFiles) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.owner)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeIntElement(descriptor, 2, value.number)
        output.endStructure(descriptor)
    }
}
