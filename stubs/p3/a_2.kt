// Stand-in for R8's name p3.a_2: statics of androidx.compose.ui.input.key.Key (a value class over its long key code):
// a = Key.equals-impl0 (two packed keys compared), q = Key.Spacebar's packed code, each handing on to the real one.
// q is Spacebar because its one caller (app/ui/KeyEventHandlerLambda.java case 0, material3 ExposedDropdownMenu's
// key handler) is ExposedDropdownMenuKt.isClick: key up and (isEnterMinusSpacebar or Key.Spacebar).
package p3

import androidx.compose.ui.input.key.Key

object a_2 {
    /** Key.equals-impl0(first, second) */
    @JvmStatic fun a(first: Long, second: Long): Boolean = Key(first) == Key(second)

    /** Key.Spacebar */
    @JvmField val q: Long = Key.Spacebar.keyCode
}
