// Stand-in for the invented name text.TextSpan: androidx.compose.ui.text.TextRange (a value class): its box
// (`TextSpan(range)`, the boxed TextRange itself) and its collapsed getter, each handing on to the real one.
package text

import androidx.compose.ui.text.TextRange

class TextSpan private constructor() {
    companion object {
        /** TextRange.box-impl: the boxed range, as the callers' `TextSpan(selection)` stood for. */
        operator fun invoke(range: TextRange): Any = range

        /** TextRange.collapsed. */
        @JvmStatic fun isCollapsed(range: TextRange): Boolean = range.collapsed
    }
}
