// Stand-in for R8's name i4.e0_2: statics of androidx.compose.ui.text that R8 merged into one class (TextStyleKt:
// l = resolveDefaults, TextRangeKt: b = TextRange), each handing on to the real one.
package i4

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object e0_2 {
    /** resolveDefaults(style, direction) */
    @JvmStatic fun l(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    /** TextRange(start, end) */
    @JvmStatic @JvmName("b") fun b(start: Int, end: Int): TextRange = TextRange(start, end)
}
