// Stand-in for R8's package d3 (androidx.compose.ui.geometry) in Kotlin: its minified types as typealiases of the
// real ones, and their minified members as extensions handing on to the real members.
package d3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

typealias b_2 = Offset
typealias e_2 = Size
typealias c_2 = Rect

// d3.b_2(packed) and d3.e_2(packed) are the real Offset(packedValue) and Size(packedValue) constructors.

/** Offset packed value (R8's unboxed field a): x bits high, y bits low. */
val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

/** Size packed value (R8's unboxed field a): width bits high, height bits low. */
val Size.a: Long get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)



/** Rect, under the invented name Bounds (com.pelbevex.ui.ContentBuilder's cursor rectangle). */
typealias Bounds = Rect
