/*
 * Converts the Projects screen to and from three elements: kind as a ProjectOwnerKind, login as a
 * string, and an optional string name. The kind serializer is not built here but read from
 * Projects.Companion.childSerializers[0] through .value, in childSerializers, serialize and
 * deserialize alike. An empty name is left out when encoding and restored as empty when decoding,
 * so that value survives a round trip.
 */
package app.nav

import com.pelbevex.data.ProjectOwnerKind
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
object ProjectsSerializer : GeneratedSerializer<Projects> {
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.pelbevex.nav.Screen.Projects") {
		element<ProjectOwnerKind>("kind")
		element<String>("login")
		// Only name is optional; login has to appear in input even though deserialize starts it as
		// empty.
		element<String>("name", isOptional = true)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf<KSerializer<*>>(
			Projects.Companion.childSerializers[0].value as KSerializer<ProjectOwnerKind>,
			String.serializer(),
			String.serializer(),
		)
	}

	override fun serialize(encoder: Encoder, value: Projects) {
		encoder.encodeStructure(descriptor) {
			encodeSerializableElement(this@ProjectsSerializer.descriptor, 0, Projects.Companion.childSerializers[0].value as KSerializer<ProjectOwnerKind>, value.kind)
			encodeStringElement(this@ProjectsSerializer.descriptor, 1, value.login)
			val name = value.name
			// Example: a Projects with name "" encodes only kind and login unless the format
			// requests defaults.
			if (shouldEncodeElementDefault(this@ProjectsSerializer.descriptor, 2) || name != "") {
				encodeStringElement(this@ProjectsSerializer.descriptor, 2, name)
			}
		}
	}

	override fun deserialize(decoder: Decoder): Projects {
		return decoder.decodeStructure(descriptor) {
			var kind: ProjectOwnerKind? = null
			var login = ""
			var name = ""
			// seen uses 1 for kind, 2 for login and 4 for name; the required mask 3 ignores name.
			var seen = 0
			var make = true
			while (make) {
				val index = decodeElementIndex(descriptor)
				make = true
				if (index == 0) {
					kind = decodeSerializableElement(descriptor, 0, Projects.Companion.childSerializers[0].value as KSerializer<ProjectOwnerKind>, kind)
					seen = seen or 1
				} else if (index == 1) {
					login = decodeStringElement(descriptor, 1)
					seen = seen or 2
				} else if (index == 2) {
					name = decodeStringElement(descriptor, 2)
					seen = seen or 4
				} else if (index == CompositeDecoder.DECODE_DONE) {
					make = false
				} else {
					throw SerializationException("Unexpected index: $index")
				}
			}
			// kind and login are required
			if ((seen and 3) != 3) {
				// Example: input with kind and name only gives seen 5; 5 and 3 is 1, so login is
				// reported missing.
				throwMissingFieldException(seen, 3, descriptor)
			}
			// kind!! is guarded by the check above; login and name are non-null from the start.
			Projects(kind!!, login, name)
		}
	}
}
