// Stand-in for the invented name app.starlist.HighlightController: the foundation text-link scope (TextLinkScope, a
// class the library keeps internal) with only what app/ui2/ActionLambda.kt's text-link cases 17 and 18 read (the
// text, its layout result, the range clamped to the laid-out text). Serves only those library cases, which the app
// never runs.
package app.starlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import textlayout.StyledRange

class HighlightController(@JvmField val text: AnnotatedString) {
    @JvmField
    val layoutResult: MutableState<TextLayoutResult?> = mutableStateOf(null)

    companion object {
        /** The range cut to the laid-out text's length; null when nothing of it is left. */
        @JvmStatic
        fun clampRange(range: StyledRange, layout: TextLayoutResult): TextRange? {
            val length = layout.layoutInput.text.length
            val start = minOf(range.start, length)
            val end = minOf(range.end, length)
            return if (start < end) TextRange(start, end) else null
        }
    }
}
