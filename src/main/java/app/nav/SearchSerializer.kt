/*
 * Serializer for Search whose two elements, type and query, are both marked optional. Decoding
 * starts from the same defaults as the data class and overwrites only the elements that are
 * present, so an empty structure yields a Search with default values. Encoding skips any element
 * that equals its default unless the encoder asks for defaults.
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

/** Serializer for [Search]. */
@OptIn(InternalSerializationApi::class)
internal object SearchSerializer : GeneratedSerializer<Search> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.Search", this, 2)
			.also { d ->
				d.addElement("type", true)
				d.addElement("query", true)
			}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(Int.serializer(), String.serializer())

	override fun deserialize(decoder: Decoder): Search {
		val dec = decoder.beginStructure(descriptor)
		// These starting values must match the defaults in Search, or an absent field would decode
		// differently from what the constructor gives.
		var type = 0
		var query = ""
		while (true) {
			val idx = dec.decodeElementIndex(descriptor)
			if (idx == -1) break
			when (idx) {
				// An unknown index throws, and a repeated element keeps the last value read.
				0 -> type = dec.decodeIntElement(descriptor, 0)
				1 -> query = dec.decodeStringElement(descriptor, 1)
				else -> throw UnknownFieldException(idx)
			}
		}
		dec.endStructure(descriptor)
		return Search(
			type = type,
			query = query,
		)
	}

	override fun serialize(encoder: Encoder, value: Search) {
		val enc = encoder.beginStructure(descriptor)
		// Example: type 2 with the default query writes only type, unless
		// shouldEncodeElementDefault returns true for query, as it does for an encoder configured
		// to encode defaults.
		if (enc.shouldEncodeElementDefault(descriptor, 0) || value.type != 0) enc.encodeIntElement(descriptor, 0, value.type)
		if (enc.shouldEncodeElementDefault(descriptor, 1) || value.query != "") enc.encodeStringElement(descriptor, 1, value.query)
		enc.endStructure(descriptor)
	}
}
