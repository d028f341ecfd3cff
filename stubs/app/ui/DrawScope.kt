// Stand-in for the invented name app.ui.DrawScope: androidx.compose.ui.geometry.Offset (a value class over a packed
// Long), with the packed value read as packed and Offset.plus / Offset.times on packed values as the statics
// combine / scale, each handing on to the real one.
package app.ui

import androidx.compose.ui.geometry.Offset

/** androidx.compose.ui.geometry.Offset */
typealias DrawScope = Offset

/** Offset.packedValue */
val Offset.packed: Long get() = packedValue

/** Offset(a) + Offset(b), packed. */
fun Offset.Companion.combine(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

/** Offset(packed) * factor, packed. */
fun Offset.Companion.scale(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue
