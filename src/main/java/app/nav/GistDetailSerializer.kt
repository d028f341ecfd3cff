/*
 * Serializer for GistDetail that writes one required string element, id, inside a structure and
 * reads it back. Decoding loops over the element indices the decoder reports and records each
 * field read in a bit mask. After the structure ends, it fails if the id bit was never set.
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

/** Serializer for [GistDetail]. */
@OptIn(InternalSerializationApi::class)
internal object GistDetailSerializer : GeneratedSerializer<GistDetail> {
	/**
	 * The serial name matches the one on GistDetail, and the false flag marks id as required
	 * rather than optional.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.GistDetail", this, 1)
			.also { d ->
				d.addElement("id", false)
			}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer())

	override fun deserialize(decoder: Decoder): GistDetail {
		val dec = decoder.beginStructure(descriptor)
		// Bit 1 is set once id has been read; a repeated id overwrites the value and leaves the
		// mask unchanged.
		var seen = 0
		var id: String? = null
		while (true) {
			val idx = dec.decodeElementIndex(descriptor)
			// The decoder returns -1 to signal the end of the structure.
			if (idx == -1) break
			when (idx) {
				0 -> {
					id = dec.decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		dec.endStructure(descriptor)
		// A required field that was never read fails with a missing-field error
		if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
		// The id!! cannot fail here because the mask check above has already run.
		return GistDetail(
			id = id!!,
		)
	}

	override fun serialize(encoder: Encoder, value: GistDetail) {
		val enc = encoder.beginStructure(descriptor)
		enc.encodeStringElement(descriptor, 0, value.id)
		enc.endStructure(descriptor)
	}
}
