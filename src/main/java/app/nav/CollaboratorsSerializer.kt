/*
 * Converts Collaborators to and from any kotlinx.serialization format as a two-element structure.
 * The descriptor fixes element names and indices, childSerializers lists one serializer per index,
 * and deserialize and serialize both address elements by those same indices. Decoding records each
 * element it reads as a bit in a mask and fails if owner or name never arrived.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CollaboratorsSerializer : GeneratedSerializer<Collaborators> {
    /**
     * Indices follow the order of the addElement calls, so owner is 0 and name is 1; false marks
     * both as required, and the count 2 must equal the number of calls.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.Collaborators", this, 2) {
            val ownerElement = addElement("owner", false)
            val nameElement = addElement("name", false)
        }

    /**
     * Entries must follow the descriptor's index order, one String serializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Collaborators {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var index = 0
            var mask = 0

            var local0: String? = null
        var local1: String? = null
        var isRead = true
    while(isRead) {
                // Returns the next element index found in the input, or -1 once the structure is
                // exhausted, so input order need not match index order.
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> isRead = false
                    0 -> { local0 = composite.decodeStringElement(descriptor, 0); mask = mask or 1 }
                    1 -> { local1 = composite.decodeStringElement(descriptor, 1); mask = mask or 2 }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // Bit 1 means owner was read and bit 2 means name was read. With only owner present,
            // mask is 1, and 1 and 3 is 1, not 3, so a missing-field error is thrown before the !!
            // unwraps below.
            if (mask and 3 != 3) {
                throwMissingFieldException(mask, 3, descriptor)
            }
            return Collaborators(owner = local0!!, name = local1!!)
        }

    override fun serialize(encoder: Encoder, value: Collaborators) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeStringElement(descriptor, 0, value.owner)
            compositeOutput.encodeStringElement(descriptor, 1, value.name)
            compositeOutput.endStructure(descriptor)
        }
}
