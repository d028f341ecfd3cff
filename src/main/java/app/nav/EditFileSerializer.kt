/*
 * Converts EditFile to and from a five-element structure: owner, name, ref, path and dir at
 * indices 0 to 4. serialize always writes the first four, with ref and path possibly null, and
 * writes dir only when needed. deserialize collects elements in any order into a bit mask and
 * checks that the four required bits are set. It then builds the EditFile, using an empty dir when
 * none was read.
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
object EditFileSerializer : GeneratedSerializer<EditFile> {
    /**
     * Only dir is optional. ref and path are nullable yet required, so their keys must be present
     * even when their values are null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.EditFile", this, 5).apply { addElement("owner", false); addElement("name", false); addElement("ref", false); addElement("path", false); addElement("dir", true) }
    /**
     * This array's order must match the descriptor indices, and only indices 2 and 3 accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer())
    /**
     * The check masks with 15 (bits 1, 2, 4 and 8) and leaves dir's bit 16 out. Example: owner,
     * name and path "a" with no ref give seen 11. Since 11 and 15 is 11, not 15, it throws instead
     * of treating ref as null.
     */
    override fun deserialize(decoder: Decoder): EditFile { val i = decoder.beginStructure(descriptor); var seen = 0; var a: String? = null; var b: String? = null; var c: String? = null; var d: String? = null; var e: String? = ""; loop@ while (true) { when (val index = i.decodeElementIndex(descriptor)) { CompositeDecoder.DECODE_DONE -> break@loop; 0 -> { a = i.decodeStringElement(descriptor, 0); seen = seen or 1 }; 1 -> { b = i.decodeStringElement(descriptor, 1); seen = seen or 2 }; 2 -> { c = i.decodeNullableSerializableElement(descriptor, 2, String.serializer(), c); seen = seen or 4 }; 3 -> { d = i.decodeNullableSerializableElement(descriptor, 3, String.serializer(), d); seen = seen or 8 }; 4 -> { e = i.decodeStringElement(descriptor, 4); seen = seen or 16 }; else -> throw UnknownFieldException(index) } }; i.endStructure(descriptor); if (seen and 15 != 15) throwMissingFieldException(seen, 15, descriptor); return EditFile(a!!, b!!, c, d, e!!) }
    /**
     * dir is skipped when it equals its empty default, unless the encoder's configuration asks for
     * defaults. deserialize restores a skipped dir as empty.
     */
    override fun serialize(encoder: Encoder, value: EditFile) { val o = encoder.beginStructure(descriptor); o.encodeStringElement(descriptor, 0, value.owner); o.encodeStringElement(descriptor, 1, value.name); o.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ref); o.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.path); if (o.shouldEncodeElementDefault(descriptor, 4) || value.dir != "") o.encodeStringElement(descriptor, 4, value.dir); o.endStructure(descriptor) }
}
