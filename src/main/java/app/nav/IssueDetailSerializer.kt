/*
 * Converts IssueDetail to and from a four-element structure of owner and name strings, an Int
 * number and a Boolean isPull, all required. Deserialize keeps one local per element, reads
 * elements in any order until the decoder reports the end, and sets one mask bit per element read.
 * After closing the structure it demands all four bits and only then builds the object. Serialize
 * writes every element in index order.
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
object IssueDetailSerializer : GeneratedSerializer<IssueDetail> {
    /**
     * Element indices are owner 0, name 1, number 2 and isPull 3; false on each makes every
     * element required, so all four mask bits are checked.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.IssueDetail", this, 4) {
            val ownerElement = addElement("owner", false)
            val nameElement = addElement("name", false)
            val numberElement = addElement("number", false)
            val isPullElement = addElement("isPull", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Int.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): IssueDetail {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)

            var local0: String? = null
            var local1: String? = null
            // Zero and false are only starting values for the primitive locals. They never reach
            // the result, because the mask check below rejects input that lacks number or isPull.
            var local2 = 0
        var local3 = false

    var index = 0
    var mask = 0

    var isRead = true
    // Loops until decodeElementIndex returns -1; an index outside 0 to 3 raises
    // UnknownFieldException.
    while(isRead) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> isRead = false
                    0 -> { local0 = composite.decodeStringElement(descriptor, 0); mask = mask or 1 }
                    1 -> { local1 = composite.decodeStringElement(descriptor, 1); mask = mask or 2 }
                    2 -> { local2 = composite.decodeIntElement(descriptor, 2); mask = mask or 4 }
                    3 -> { local3 = composite.decodeBooleanElement(descriptor, 3); mask = mask or 8 }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // Input that is missing isPull gives mask 1+2+4 = 7, and 7 and 15 is 7, not 15, so
            // decoding throws and the placeholder false is never used.
            if (mask and 15 != 15) {
                throwMissingFieldException(mask, 15, descriptor)
            }
            return IssueDetail(owner = local0!!, name = local1!!, number = local2, isPull = local3)
        }

    override fun serialize(encoder: Encoder, value: IssueDetail) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeStringElement(descriptor, 0, value.owner)
            compositeOutput.encodeStringElement(descriptor, 1, value.name)
            // Every element is written unconditionally, since none is optional.
            compositeOutput.encodeIntElement(descriptor, 2, value.number)
            compositeOutput.encodeBooleanElement(descriptor, 3, value.isPull)
            compositeOutput.endStructure(descriptor)
        }
}
