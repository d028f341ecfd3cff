// Stand-in for the invented name app.color.ColorValue: Color.box-impl of androidx.compose.ui.graphics.Color (the boxed
// Color that StringBuilder.append prints through Color.toString).
package app.color

import androidx.compose.ui.graphics.Color

object ColorValue {
    /** Color.box-impl(value) */
    @JvmStatic
    fun describe(value: Long): Any = Color(value.toULong())
}
