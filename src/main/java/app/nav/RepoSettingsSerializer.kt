/*
 * Converts RepoSettings to and from a structure of two required strings, owner at index 0 and name
 * at index 1. Deserialize fills nullable locals as the decoder reports element indices, marking
 * each in a mask, and rejects input where either bit is missing. Serialize writes both elements in
 * index order between beginStructure and endStructure.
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
object RepoSettingsSerializer : GeneratedSerializer<RepoSettings> {
    /**
     * false on both addElement calls makes owner and name required, and the count 2 passed above
     * must equal the number of calls.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.RepoSettings", this, 2) {
            val ownerElement = addElement("owner", false)
            val nameElement = addElement("name", false)
        }

    /**
     * Order matches the descriptor indices: one String serializer for owner, then one for name.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RepoSettings {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var index = 0
            var mask = 0
            var local0: String? = null
            var local1: String? = null
        var isRead = true
        // Reads until decodeElementIndex returns -1; elements may arrive in any order, and an
        // unknown index throws UnknownFieldException.
        while(isRead) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> isRead = false
                    0 -> { local0 = composite.decodeStringElement(descriptor, 0); mask = mask or 1 }
                    1 -> { local1 = composite.decodeStringElement(descriptor, 1); mask = mask or 2 }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // Input with only name gives mask 2, and 2 and 3 is 2, not 3, so decoding throws
            // rather than unwrapping a null owner below.
            if (mask and 3 != 3) {
                throwMissingFieldException(mask, 3, descriptor)
            }
            return RepoSettings(owner = local0!!, name = local1!!)
        }

    override fun serialize(encoder: Encoder, value: RepoSettings) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeStringElement(descriptor, 0, value.owner)
            compositeOutput.encodeStringElement(descriptor, 1, value.name)
            compositeOutput.endStructure(descriptor)
        }
}
