/*
 * Encodes and decodes CommitDetail as a structure of three required string elements: owner at
 * index 0, name at index 1 and sha at index 2, under the serial name set in the descriptor.
 * Encoding writes the three properties in index order. Decoding reads elements in whatever order
 * the decoder reports them and throws on an unknown index. It records each element it reads in a
 * bit mask, and it builds the object only after endStructure, once every bit is set. The
 * descriptor, childSerializers and both methods must agree on these indices.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CommitDetailSerializer : GeneratedSerializer<CommitDetail> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.CommitDetail", this, 3).apply {
            addElement("owner", false)
            addElement("name", false)
            addElement("sha", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string, string, string)
    }

    override fun deserialize(decoder: Decoder): CommitDetail {
        val composite = decoder.beginStructure(descriptor)
        var owner: String? = null
        var decoding = true
        // seen holds one bit per element: owner sets 1, name sets 2 and sha sets 4, so a complete
        // input gives 7. If sha is absent, seen stays 3, and throwMissingFieldException is called
        // below.
        var seen = 0
        var name: String? = null
        var sha: String? = null
        while (decoding) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    owner = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    name = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    sha = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // All three elements are required.
        if (seen != 7) throwMissingFieldException(seen, 7, descriptor)
        // The non-null assertions hold here because a mask of 7 means each of the three variables
        // was assigned from decodeStringElement.
        return CommitDetail(owner = owner!!, name = name!!, sha = sha!!)
    }

    override fun serialize(encoder: Encoder, value: CommitDetail) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.owner)
        composite.encodeStringElement(descriptor, 1, value.name)
        composite.encodeStringElement(descriptor, 2, value.sha)
        composite.endStructure(descriptor)
    }
}
