/*
 * Serializer for NewIssue that writes owner and name as two required string elements in index
 * order and reads them back in whatever order the decoder reports them. Each field read sets its
 * own bit in a mask, 1 for owner and 2 for name. After the structure closes, a mask short of 3
 * raises a missing-field error.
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

/** Serializer for [NewIssue]. */
@OptIn(InternalSerializationApi::class)
internal object NewIssueSerializer : GeneratedSerializer<NewIssue> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.pelbevex.nav.Screen.NewIssue", this, 2)
			.also { d ->
				d.addElement("owner", false)
				d.addElement("name", false)
			}

	override fun childSerializers(): Array<KSerializer<*>> =
		arrayOf(String.serializer(), String.serializer())

	override fun deserialize(decoder: Decoder): NewIssue {
		val dec = decoder.beginStructure(descriptor)
		// Bit mask of the fields decoded so far, which is checked against 3 once the loop ends.
		var seen = 0
		var owner: String? = null
		var name: String? = null
		while (true) {
			val idx = dec.decodeElementIndex(descriptor)
			if (idx == -1) break
			// Any index other than 0 or 1 throws UnknownFieldException, and a repeated field
			// simply overwrites its earlier value.
			when (idx) {
				0 -> {
					owner = dec.decodeStringElement(descriptor, 0)
					seen = seen or 1
				}
				1 -> {
					name = dec.decodeStringElement(descriptor, 1)
					seen = seen or 2
				}
				else -> throw UnknownFieldException(idx)
			}
		}
		dec.endStructure(descriptor)
		// Required fields that were never read fail with a missing-field error
		if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
		// Both !! operators are reached only after the mask check proves that each value was
		// assigned.
		return NewIssue(
			owner = owner!!,
			name = name!!,
		)
	}

	override fun serialize(encoder: Encoder, value: NewIssue) {
		val enc = encoder.beginStructure(descriptor)
		enc.encodeStringElement(descriptor, 0, value.owner)
		enc.encodeStringElement(descriptor, 1, value.name)
		enc.endStructure(descriptor)
	}
}
