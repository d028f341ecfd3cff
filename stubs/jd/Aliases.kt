// Stand-in for R8's names in package jd (kotlinx.serialization.encoding): typealiases to the real types and
// extensions named as R8 left the members, each handing on to the real member (R8 swapped or dropped arguments
// where the notes say).
package jd

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** kotlinx.serialization.encoding.Encoder */
typealias d_2 = Encoder

/** kotlinx.serialization.encoding.CompositeEncoder */
typealias b_2 = CompositeEncoder

/** kotlinx.serialization.encoding.Decoder */
typealias c_2 = Decoder

/** kotlinx.serialization.encoding.CompositeDecoder */
typealias a_2 = CompositeDecoder

/** Encoder.beginStructure(descriptor) */
fun Encoder.c(descriptor: SerialDescriptor): CompositeEncoder = beginStructure(descriptor)

/** CompositeEncoder.encodeStringElement(descriptor, index, value) */
fun CompositeEncoder.I(descriptor: SerialDescriptor, index: Int, value: String) =
    encodeStringElement(descriptor, index, value)

/** CompositeEncoder.encodeIntElement(descriptor, index, value): R8 moved the descriptor last */
fun CompositeEncoder.t(index: Int, value: Int, descriptor: SerialDescriptor) =
    encodeIntElement(descriptor, index, value)

/**
 * CompositeEncoder.shouldEncodeElementDefault(descriptor, index): R8 dropped the index, which the library's
 * encoders (JSON: configuration.encodeDefaults) do not read; the first element that has a default is passed.
 */
fun CompositeEncoder.w(descriptor: SerialDescriptor): Boolean =
    shouldEncodeElementDefault(descriptor, descriptor.elementsCount - 2)

/** CompositeEncoder.endStructure(descriptor) */
fun CompositeEncoder.a(descriptor: SerialDescriptor) = endStructure(descriptor)

/** Decoder.beginStructure(descriptor) */
fun Decoder.c(descriptor: SerialDescriptor): CompositeDecoder = beginStructure(descriptor)

/** CompositeDecoder.decodeElementIndex(descriptor) */
fun CompositeDecoder.x(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)

/** CompositeDecoder.decodeStringElement(descriptor, index) */
fun CompositeDecoder.r(descriptor: SerialDescriptor, index: Int): String = decodeStringElement(descriptor, index)

/** CompositeDecoder.decodeIntElement(descriptor, index) */
fun CompositeDecoder.g(descriptor: SerialDescriptor, index: Int): Int = decodeIntElement(descriptor, index)

/** CompositeDecoder.endStructure(descriptor) */
fun CompositeDecoder.a(descriptor: SerialDescriptor) = endStructure(descriptor)
