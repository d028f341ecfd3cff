/*
 * Reads and writes an Activity screen as a structure with one required string element, login,
 * under a fixed serial name. The descriptor, childSerializers and the element indices in
 * deserialize and serialize must keep the same order, because index 0 means login in every one of
 * them.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import app.nav.Activity as Activity2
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
object ActivitySerializer : GeneratedSerializer<Activity2> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.pelbevex.nav.Screen.Activity") {
            element<String>("login")
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): Activity2 {
        var bitMask0 = 0
        var local0: String? = null
        val input = decoder.beginStructure(descriptor)
        // Takes element indices in whatever order the format reports them until DECODE_DONE; a
        // repeated login overwrites the earlier value, and any other index throws
        // UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // "login" is required
        if ((bitMask0 and 0x1) != 0x1) {
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // The non-null assertion cannot fail here, because reaching this line means bit 0x1 was
        // set when login was decoded.
        return Activity2(local0!!)
    }

    override fun serialize(encoder: Encoder, value: Activity2) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.login)
        output.endStructure(descriptor)
    }
}
