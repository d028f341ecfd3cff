// Stand-in for R8's name t4.k_2: androidx.compose.ui.text.style.TextAlign, a value class; t4.k_2(n) is its
// box-impl (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), handing on to the real constant.
package t4

import androidx.compose.ui.text.style.TextAlign

object k_2 {
    operator fun invoke(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }

    /** The same for Java callers (`t4.k_2.INSTANCE.invoke(n)`): the boxed TextAlign, as Text's textAlign argument takes it. */
    @JvmName("invoke")
    fun boxed(value: Int): Any = invoke(value)
}
