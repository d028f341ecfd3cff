// Stand-in for the invented name graphics.ColorValue: statics of androidx.compose.ui.graphics.Color (the boxed value
// class, its Companion constants, equals-impl0 and copy(alpha)), each handing on to the real one. Java callers hold
// colours as packed longs. Kotlin callers that name the type import androidx.compose.ui.graphics.Color as ColorValue.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.Unspecified (packed), the colour a new colour state starts from. */
    @JvmField val DEFAULT: Long = Color.Unspecified.value.toLong()

    /** Color.Unspecified (packed) under the name ComposeActionLambda's action button reads for its content colour. */
    @JvmField val defaultColor: Long = Color.Unspecified.value.toLong()

    /** Color.Transparent (packed). */
    @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /** Color.box-impl(value): the boxed real Color, as `new ColorValue(v)` stood for. */
    @JvmStatic fun box(value: Long): Any = Color(value.toULong())

    /** Color.equals-impl0(a, b) */
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

    /** Color.copy(alpha = alpha) of the packed [color], packed again. */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
