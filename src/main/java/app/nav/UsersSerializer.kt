/*
 * Converts Users to and from a three-element structure: kind through a serializer taken lazily
 * from Users.serializers, then strings a and b. Deserialize collects elements into nullable locals
 * and a bit mask, requires the bits for kind and a, and falls back to an empty b when b is absent.
 * Serialize always writes kind and a, and writes b only when it is non-empty or the encoder asks
 * for defaults, so the two directions round-trip.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import app.nav.UserKind as Kind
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
object UsersSerializer : GeneratedSerializer<Users> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.Users", this, 3) {
            val kindElement = addElement("kind", false)
            val aElement = addElement("a", false)
            // true marks b as optional, so its bit 4 is set when b is read but never required by
            // the mask check.
            val bElement = addElement("b", true)
        }

    /**
     * Index 0 reads Users.serializers[0].value, which triggers the lazy Kind serializer lookup the
     * first time the child serializers are requested.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Users.serializers[0]!!.value, String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Users {
            val descriptor = descriptor
            val composite = decoder.beginStructure(descriptor)
            var local0: Kind? = null
        var local1: String? = null
        var local2: String? = null
            var mask = 0
            var index = 0
            var isRead = true
    while(isRead) {
                index = composite.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> isRead = false
                    // Uses the same lazily created serializer as serialize, so both directions
                    // agree on how Kind is encoded.
                    0 -> { local0 = composite.decodeSerializableElement(descriptor, 0, Users.serializers[0]!!.value, local0); mask = mask or 1 }
                    1 -> { local1 = composite.decodeStringElement(descriptor, 1); mask = mask or 2 }
                    2 -> { local2 = composite.decodeStringElement(descriptor, 2); mask = mask or 4 }
                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(descriptor)
            // "kind" and "a" are required
            if (mask and 3 != 3) {
                throwMissingFieldException(mask, 3, descriptor)
            }
            // Absent b leaves local2 null, which becomes an empty string, the same value serialize
            // skips.
            return Users(kind = local0!!, a = local1!!, b = local2 ?: "")
        }

    override fun serialize(encoder: Encoder, value: Users) {
        val descriptor = descriptor
        val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeSerializableElement(descriptor, 0, Users.serializers[0]!!.value, value.kind)
            compositeOutput.encodeStringElement(descriptor, 1, value.a)
            // For Users(kind, "x") with b empty and defaults not encoded, only kind and a are
            // written, and decoding that output sets b back to empty.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || value.b != "") {
                compositeOutput.encodeStringElement(descriptor, 2, value.b)
            }
            compositeOutput.endStructure(descriptor)
        }
}
