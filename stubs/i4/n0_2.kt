// Stand-in for R8's name i4.n0_2: androidx.compose.ui.text.TextRange (value class) and the statics R8 left on it
// (c = collapsed, e = end, and a field c read only for class init), each handing on to the real one.
package i4

import androidx.compose.ui.text.TextRange

object n0_2 {
    /** R8 read this int only to run the class init; its value is unused. */
    @JvmField val c: Int = 0

    /** TextRange.getCollapsed-impl */
    @JvmStatic @JvmName("c") fun c(range: TextRange): Boolean = range.collapsed

    /** TextRange.getEnd-impl */
    @JvmStatic @JvmName("e") fun e(range: TextRange): Int = range.end
}
