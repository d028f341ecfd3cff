/*
 * Reads and writes a MyIssues screen as a required boolean, pulls, and an optional nullable
 * IssueQuery, preset, which goes through IssueQuery's own serializer wrapped to accept null. Only
 * pulls is checked after decoding, so a missing preset stays null. Serialize leaves out a null
 * preset unless the format asks for defaults, so both directions agree on absence meaning null.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import com.pelbevex.data.IssueQuery
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object MyIssuesSerializer : GeneratedSerializer<MyIssues> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pelbevex.nav.Screen.MyIssues") {
            element<Boolean>("pulls")
            element<IssueQuery?>("preset", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), IssueQuery.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): MyIssues {
        var bitMask0 = 0
        // false is only a placeholder; the mask check below rejects input that never set it.
        var local0: Boolean = false
        var local1: IssueQuery? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(
                        descriptor, 1, IssueQuery.serializer().nullable, local1)
                    // Bit 0x2 records that preset was present, but nothing checks it, since the
                    // element is optional.
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "pulls" is required, "preset" is optional
        if ((bitMask0 and 0x1) != 0x1) {
            // Example: input holding only preset gives mask 0x2, and 0x2 and 0x1 is 0, so this
            // throws even though preset was valid.
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        return MyIssues(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: MyIssues) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.pulls)
        // A null preset is skipped unless shouldEncodeElementDefault says the format encodes
        // defaults; a non-null preset is always written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.preset != null) {
            output.encodeNullableSerializableElement(
                descriptor, 1, IssueQuery.serializer().nullable, value.preset)
        }
        output.endStructure(descriptor)
    }
}
