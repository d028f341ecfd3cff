/*
 * Converts EditRelease to and from a three-element structure: required owner and name strings and
 * an optional nullable Long releaseId. Deserialize reads elements in whatever order the input
 * gives, marks each one in a bit mask, then checks only the required bits before building the
 * object. Serialize always writes owner and name, and writes releaseId only when it is non-null or
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EditReleaseSerializer : GeneratedSerializer<EditRelease> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.EditRelease", this, 3) {
            val ownerElement = addElement("owner", false)
            val nameElement = addElement("name", false)
            // true marks releaseId as optional, so input without it is accepted, and the mask
            // check below ignores its bit 4.
            val releaseIdElement = addElement("releaseId", true)
        }

    /**
     * The nullable wrapper at index 2 lets the element carry an explicit null as well as a Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Long.serializer().nullable)

    override fun deserialize(decoder: Decoder): EditRelease {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var index = 0
            var mask = 0
            var local0: String? = null
            var local1: String? = null
            var local2: Long? = null
        var isRead = true
        while(isRead) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> isRead = false
                    0 -> { local0 = composite.decodeStringElement(descriptor, 0); mask = mask or 1 }
                    1 -> { local1 = composite.decodeStringElement(descriptor, 1); mask = mask or 2 }
                    // An explicit null in the input decodes to null. If the key is absent, this
                    // branch never runs and local2 stays null, which is what the constructor
                    // receives.
                    2 -> { local2 = composite.decodeNullableSerializableElement(descriptor, 2, Long.serializer(), local2); mask = mask or 4 }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // Only bits 1 and 2 are required. Owner, name and releaseId give mask 7, and 7 and 3
            // is 3, so decoding passes. Input lacking name gives at most 5, and 5 and 3 is 1, so
            // decoding throws.
            if (mask and 3 != 3) {
                throwMissingFieldException(mask, 3, descriptor)
            }
            return EditRelease(owner = local0!!, name = local1!!, releaseId = local2)
        }

    override fun serialize(encoder: Encoder, value: EditRelease) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeStringElement(descriptor, 0, value.owner)
            compositeOutput.encodeStringElement(descriptor, 1, value.name)
            // With releaseId null and an encoder that does not encode defaults, the element is
            // left out entirely. A non-null value such as 42 is always written.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.releaseId != null) {
                compositeOutput.encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.releaseId)
            }
            compositeOutput.endStructure(descriptor)
        }
}
