/*
 * Converts the Commits screen to and from seven elements: owner and name as strings, then ref,
 * path, author, since and until as nullable strings. serialize always writes the first three and
 * writes each later one only when it is non-null or the format asks for defaults. deserialize
 * takes elements in any order, marks each arrival as a bit in seen, and throws unless owner, name
 * and ref all arrived before it builds Commits.
 */
package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CommitsSerializer : GeneratedSerializer<Commits> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.pelbevex.nav.Screen.Commits") {
		element<String>("owner")
		element<String>("name")
		// ref is nullable but not optional, so input must carry it, even as an explicit null.
		element<String?>("ref")
		// The four optional elements may be absent from input; serialize skips them when they are
		// null.
		element<String?>("path", isOptional = true)
		element<String?>("author", isOptional = true)
		element<String?>("since", isOptional = true)
		element<String?>("until", isOptional = true)
	}

	/**
	 * Serializers are listed in descriptor order, one per element.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		val string = String.serializer()
		return arrayOf(
			string,
			string,
			string.nullable,
			string.nullable,
			string.nullable,
			string.nullable,
			string.nullable,
		)
	}

	override fun serialize(encoder: Encoder, value: Commits) {
		encoder.encodeStructure(descriptor) {
			encodeStringElement(descriptor, 0, value.owner)
			encodeStringElement(descriptor, 1, value.name)
			encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.ref)
			val path = value.path
			// shouldEncodeElementDefault lets the format force output of a null path; otherwise a
			// null is left out, and decoding then keeps the null start value.
			if (shouldEncodeElementDefault(descriptor, 3) || path != null) {
				encodeNullableSerializableElement(descriptor, 3, String.serializer(), path)
			}
			val author = value.author
			if (shouldEncodeElementDefault(descriptor, 4) || author != null) {
				encodeNullableSerializableElement(descriptor, 4, String.serializer(), author)
			}
			val since = value.since
			if (shouldEncodeElementDefault(descriptor, 5) || since != null) {
				encodeNullableSerializableElement(descriptor, 5, String.serializer(), since)
			}
			val until = value.until
			if (shouldEncodeElementDefault(descriptor, 6) || until != null) {
				encodeNullableSerializableElement(descriptor, 6, String.serializer(), until)
			}
		}
	}

	override fun deserialize(decoder: Decoder): Commits {
		return decoder.decodeStructure(descriptor) {
			var owner: String? = null
			// seen holds one bit per element index: 1, 2 and 4 for owner, name and ref, then 8
			// through 0x40 for the optional ones.
			var seen = 0
			var name: String? = null
			var ref: String? = null
			var path: String? = null
			var author: String? = null
			var since: String? = null
			var until: String? = null
			var make = true
			while (make) {
				val index = decodeElementIndex(descriptor)
				make = true
				when (index) {
					CompositeDecoder.DECODE_DONE -> {
						make = false
					}
					0 -> {
						owner = decodeStringElement(descriptor, 0)
						seen = seen or 1
						make = true
					}
					1 -> {
						name = decodeStringElement(descriptor, 1)
						seen = seen or 2
						make = true
					}
					2 -> {
						// The current value is passed in as the previous value for this element;
						// on first arrival it is null.
						ref = decodeNullableSerializableElement(descriptor, 2, String.serializer(), ref)
						seen = seen or 4
						make = true
					}
					3 -> {
						path = decodeNullableSerializableElement(descriptor, 3, String.serializer(), path)
						seen = seen or 8
						make = true
					}
					4 -> {
						author = decodeNullableSerializableElement(descriptor, 4, String.serializer(), author)
						seen = seen or 0x10
						make = true
					}
					5 -> {
						since = decodeNullableSerializableElement(descriptor, 5, String.serializer(), since)
						seen = seen or 0x20
						make = true
					}
					6 -> {
						until = decodeNullableSerializableElement(descriptor, 6, String.serializer(), until)
						seen = seen or 0x40
						make = true
					}
					else -> throw SerializationException("Unexpected index: $index")
				}
			}
			// owner, name and ref are required
			if ((seen and 7) != 7) {
				// For example, input with owner and ref but no name gives seen 5; 5 and 7 is 5,
				// not 7, so this throws and names name.
				throwMissingFieldException(seen, 7, descriptor)
			}
			// The !! cannot fail here, because the check above confirmed the bits for owner and
			// name.
			Commits(owner!!, name!!, ref, path, author, since, until)
		}
	}
}
