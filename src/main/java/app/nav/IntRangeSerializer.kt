/*
 * Encodes an IntRange as one string of the form first..last and parses it back. Parsing rejects
 * anything that is not exactly two integers joined by "..".
 */
package app.nav

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object IntRangeSerializer : KSerializer<IntRange> {
	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("com.pelbevex.nav.IntRange", PrimitiveKind.STRING)
	override fun deserialize(decoder: Decoder): IntRange {
		val s = decoder.decodeString()
		// Example: "3..7" gives 3 and 7, and "-2..5" also parses. "1..2..3" splits into three
		// parts and "3..x" gives a null end, so both throw.
		val parts = s.split("..")
		val start = parts.getOrNull(0)?.toIntOrNull()
		val end = parts.getOrNull(1)?.toIntOrNull()
		if (parts.size != 2 || start == null || end == null) {
			throw SerializationException("bad IntRange: $s")
		}
		return IntRange(start, end)
	}

	override fun serialize(encoder: Encoder, value: IntRange) {
		// An empty range such as 5..1 is written as "5..1" and reads back unchanged.
		encoder.encodeString("${value.first}..${value.last}")
	}
}
