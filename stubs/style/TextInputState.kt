// Stand-in for the invented name style.TextInputState in Java callers: the boxing of
// androidx.compose.ui.text.style.TextAlign (a value class over an Int; box-impl, which `new TextInputState(v)` stood
// for), handing on to the real one.
package style

object TextInputState {
    /** TextAlign.box-impl(value) through t4.k_2. */
    @JvmStatic fun box(value: Int): Any = t4.k_2(value)
}
