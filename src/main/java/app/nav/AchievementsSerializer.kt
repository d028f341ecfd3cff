/*
 * Converts the Achievements screen to and from a structure with one string element, login, at
 * index 0. serialize writes that element; deserialize reads element indices until DECODE_DONE,
 * sets a bit in seen when login arrives, and raises a missing-field error if it never does.
 */
package app.nav

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object AchievementsSerializer : GeneratedSerializer<Achievements> {
	/**
	 * The element order here fixes index 0 for login in both serialize and deserialize.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.pelbevex.nav.Screen.Achievements") {
		element<String>("login")
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer())
	}

	override fun serialize(encoder: Encoder, value: Achievements) {
		encoder.encodeStructure(descriptor) {
			encodeStringElement(this@AchievementsSerializer.descriptor, 0, value.login)
		}
	}

	override fun deserialize(decoder: Decoder): Achievements {
		return decoder.decodeStructure(descriptor) {
			// The empty default is never returned, because without login the check below throws
			// first.
			var login = ""
			var seen = 0
			var make = true
			while (make) {
				val index = decodeElementIndex(descriptor)
				if (index == 0) {
					login = decodeStringElement(descriptor, 0)
					seen = 1
				} else if (index == CompositeDecoder.DECODE_DONE) {
					make = false
				} else {
					throw SerializationException("Unexpected index: $index")
				}
			}
			// login is required
			if ((seen and 1) != 1) {
				// seen is compared with the required mask 1; for input lacking login, seen stays 0
				// and the error names login from the descriptor.
				throwMissingFieldException(seen, 1, descriptor)
			}
			Achievements(login)
		}
	}
}
