/*
 * Reads and writes a RunWorkflow screen as six elements: owner, name, path and title as strings,
 * workflowId as a Long, and a last, optional, nullable ref. Deserialize records each element it
 * sees as one bit, 0x1 through 0x20 for indices 0 to 5. It requires the low five bits before
 * building the object, so only ref may be absent. Serialize writes the five required elements in
 * order, and writes ref only when it is non-null or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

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
object RunWorkflowSerializer : GeneratedSerializer<RunWorkflow> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pelbevex.nav.Screen.RunWorkflow") {
            element<String>("owner")
            element<String>("name")
            element<Long>("workflowId")
            element<String>("path")
            element<String>("title")
            element<String?>("ref", isOptional = true)
        }

    /**
     * This order must match the descriptor's element order, with the nullable wrapper only at
     * position 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(), String.serializer(), Long.serializer(), String.serializer(),
            String.serializer(), String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): RunWorkflow {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        // 0L is only a placeholder; bit 0x4 in the mask confirms that a real workflowId was
        // decoded.
        var local2 = 0L
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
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
                    local2 = input.decodeLongElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 -> {
                    local4 = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    // ref goes through a nullable String serializer, so an explicit null in the
                    // input is accepted and stored as null while still setting bit 0x20.
                    local5 = input.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer().nullable, local5)
                    bitMask0 = bitMask0 or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element except the optional "ref" must have been read
        if ((bitMask0 and 0x1f) != 0x1f) {
            // Example: every field but title gives 0x1f minus 0x10 = 0x0f, which fails the check;
            // all five required fields and no ref give exactly 0x1f, which passes.
            throwMissingFieldException(bitMask0, 0x1f, descriptor)
        }
        // ref stays null when it is absent, matching the field's nullable type.
        return RunWorkflow(local0!!, local1!!, local2, local3!!, local4!!, local5)
    }

    override fun serialize(encoder: Encoder, value: RunWorkflow) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.owner)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeLongElement(descriptor, 2, value.workflowId)
        output.encodeStringElement(descriptor, 3, value.path)
        output.encodeStringElement(descriptor, 4, value.title)
        // A null ref is left out unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.ref != null) {
            output.encodeNullableSerializableElement(
                descriptor, 5, String.serializer().nullable, value.ref)
        }
        output.endStructure(descriptor)
    }
}
