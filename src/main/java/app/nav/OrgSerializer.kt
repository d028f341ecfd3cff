/*
 * Encodes and decodes OrgScreen as a structure with one required string element, login, at index
 * 0. serialize writes that element. deserialize reads elements as the decoder yields them and
 * records each one in a bit mask. After the loop it fails if login never appeared.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrgSerializer : GeneratedSerializer<OrgScreen> {
    /**
     * Element order fixes the indices used below, so login is index 0.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.pelbevex.nav.Screen.Org") {
        element<String>("login")
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
    )

    override fun serialize(
        encoder: Encoder,
        value: OrgScreen
    ) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.login)
    }

    override fun deserialize(decoder: Decoder): OrgScreen = decoder.decodeStructure(descriptor) {
        // decodeElementIndex returns -1 once the structure has no more elements, which ends the
        // loop.
        var index = decodeElementIndex(descriptor)
        var seen0 = 0

        var login: String? = null

        loop@ while (true) {
            when (index) {
              -1 -> break@loop
              0 -> {
                  login = decodeStringElement(descriptor, index)
                  // With one element, a plain assignment is enough to mark bit 0, and a repeated
                  // login just overwrites the value.
                  seen0 = 0b0001
              }
              else -> throw UnknownFieldException(index)
            }
            index = decodeElementIndex(descriptor)
        }

        // The login element is required.
        if ((seen0 and 0b0001) != 0b0001) throwMissingFieldException(seen0, 0b0001, descriptor)

        // For an empty structure the index is -1 at once, seen0 stays 0 and the check above
        // throws, so login is non-null by here.
        OrgScreen(login!!)
    }
}
