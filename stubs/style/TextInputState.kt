// Stand-in for the invented name style.TextInputState in Java callers: the boxing of
// androidx.compose.ui.text.style.TextAlign (a value class over an Int; box-impl, which `new TextInputState(v)` stood
// for), handing on to the real one.
package style

import androidx.compose.ui.text.style.TextAlign

object TextInputState {
    /** TextAlign.box-impl(value): 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End, else Unspecified. */
    @JvmStatic fun box(value: Int): Any = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
