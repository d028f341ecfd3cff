// Stand-in for the invented name units.DpValue in Java callers: the boxing of androidx.compose.ui.unit.Dp (a value
// class over a Float; box-impl, which `new DpValue(v)` stood for), handing on to the real one. Its caller is
// app/ui/screens/ProviderFactory.java (the defaults of LocalMinimumInteractiveComponentSize, 48, and of
// LocalAbsoluteTonalElevation, 0).
package units

import androidx.compose.ui.unit.Dp

object DpValue {
    /** Dp.box-impl(value): the boxed real Dp. */
    @JvmStatic fun box(value: Float): Any = Dp(value)
}
