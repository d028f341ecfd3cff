/*
 * Encodes and decodes ReleasesScreen as a structure of two required string elements, owner at
 * index 0 and name at index 1. serialize writes both in index order. deserialize accepts them in
 * any order and ORs one bit per element into seen0. After the loop it throws if either bit is
 * missing, and otherwise builds the screen.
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

/**
 * Hand-written serializer for ReleasesScreen; the serial name must stay
 * "com.pelbevex.nav.Screen.Releases" or saved back stacks will not decode.
 */
@OptIn(InternalSerializationApi::class)
object ReleasesSerializer : GeneratedSerializer<ReleasesScreen> {
    /**
     * Declaration order sets the element indices, owner 0 and name 1, which match the indices used
     * in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.pelbevex.nav.Screen.Releases") {
        element<String>("owner")
        element<String>("name")
    }

    /**
     * One serializer per element, in the same order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
    )

    override fun serialize(
        encoder: Encoder,
        value: ReleasesScreen
    ) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.owner)
        encodeStringElement(descriptor, 1, value.name)
    }

    override fun deserialize(decoder: Decoder): ReleasesScreen = decoder.decodeStructure(descriptor) {
        var index = decodeElementIndex(descriptor)
        var seen0 = 0

        var owner: String? = null
        var name: String? = null

        loop@ while (true) {
            when (index) {
              -1 -> break@loop
              0 -> {
                  owner = decodeStringElement(descriptor, index)
                  // OR keeps the bits of elements already read, so name arriving before owner
                  // still ends with 0b0011, and a repeated element leaves the mask unchanged.
                  seen0 = seen0 or 0b0001
              }
              1 -> {
                  name = decodeStringElement(descriptor, index)
                  seen0 = seen0 or 0b0010
              }
              else -> throw UnknownFieldException(index)
            }
            index = decodeElementIndex(descriptor)
        }

        // Both elements are required.
        if ((seen0 and 0b0011) != 0b0011) throwMissingFieldException(seen0, 0b0011, descriptor)

        // The mask check above means both values were assigned, so the non-null assertions hold.
        ReleasesScreen(owner!!, name!!)
    }
}
