// Stand-in for the invented name app.text.LimitFactory: androidx.compose.ui.text's TextRange(start, end) factory,
// called as a static, handing on to the real one.
package app.text

import androidx.compose.ui.text.TextRange

object LimitFactory {
    @JvmStatic
    fun range(start: Int, end: Int): TextRange = TextRange(start, end)
}
