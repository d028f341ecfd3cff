/*
 * Converts Profile to and from a one-element structure whose only element, login, is a required
 * string. Deserialize loops over the element indices the decoder reports, stores login and sets
 * bit 1 of a mask, then throws if that bit is unset. Serialize writes login and closes the
 * structure.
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
object ProfileSerializer : GeneratedSerializer<Profile> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.Profile", this, 1) {
            val loginElement = addElement("login", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): Profile {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var index = 0
            var mask = 0
            var local0: String? = null
        var isRead = true
    // Loops until decodeElementIndex returns -1; any index other than 0 raises
    // UnknownFieldException.
    while(isRead) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> isRead = false
                    0 -> { local0 = composite.decodeStringElement(descriptor, 0); mask = mask or 1 }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before validation, so the missing-field error comes only
            // after the whole input object has been read.
            composite.endStructure(descriptor)
            // Input with no login leaves mask at 0, and 0 and 1 is 0, so decoding throws a
            // missing-field error instead of reaching the !! below.
            if (mask and 1 != 1) {
                throwMissingFieldException(mask, 1, descriptor)
            }
            return Profile(login = local0!!)
        }

    override fun serialize(encoder: Encoder, value: Profile) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeStringElement(descriptor, 0, value.login)
            compositeOutput.endStructure(descriptor)
        }
}
