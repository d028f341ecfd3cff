/*
 * Converts UploadFilesScreen to and from a four-element structure: owner, name, ref and path at
 * indices 0 to 3. serialize always writes owner, name and ref, including a null ref, and writes
 * path only when needed. deserialize gathers elements in any order into a bit mask, requires the
 * first three, and falls back to an empty path.
 */
@file:Suppress("INVISIBLE_REFERENCE") // decompiled plugin output: uses the serialization plugin's published internals

package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object UploadFilesSerializer : GeneratedSerializer<UploadFilesScreen> {
    /**
     * ref is nullable but not optional, so a stored form must carry it even when it is null. Only
     * path may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.UploadFiles", this, 4).apply { addElement("owner", false); addElement("name", false); addElement("ref", false); addElement("path", true) }
    /**
     * This array's order must match the descriptor indices, and only index 2 accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer())
    /**
     * Bits 1, 2 and 4 are required, so the mask is 7 and path's bit 8 is ignored. Example: owner,
     * name and a null ref with no path give seen 7, which passes and yields an empty path.
     */
    override fun deserialize(decoder: Decoder): UploadFilesScreen { val i = decoder.beginStructure(descriptor); var seen = 0; var a: String? = null; var b: String? = null; var c: String? = null; var d: String? = ""; loop@ while (true) { when (val index = i.decodeElementIndex(descriptor)) { CompositeDecoder.DECODE_DONE -> break@loop; 0 -> { a = i.decodeStringElement(descriptor, 0); seen = seen or 1 }; 1 -> { b = i.decodeStringElement(descriptor, 1); seen = seen or 2 }; 2 -> { c = i.decodeNullableSerializableElement(descriptor, 2, String.serializer(), c); seen = seen or 4 }; 3 -> { d = i.decodeStringElement(descriptor, 3); seen = seen or 8 }; else -> throw UnknownFieldException(index) } }; i.endStructure(descriptor); if (seen and 7 != 7) throwMissingFieldException(seen, 7, descriptor); return UploadFilesScreen(a!!, b!!, c, d!!) }
    /**
     * An empty path is left out unless the encoder is configured to encode defaults, and decoding
     * restores it as empty.
     */
    override fun serialize(encoder: Encoder, value: UploadFilesScreen) { val o = encoder.beginStructure(descriptor); o.encodeStringElement(descriptor, 0, value.owner); o.encodeStringElement(descriptor, 1, value.name); o.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ref); if (o.shouldEncodeElementDefault(descriptor, 3) || value.path != "") o.encodeStringElement(descriptor, 3, value.path); o.endStructure(descriptor) }
}
