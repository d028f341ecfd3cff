// Stand-in for the statics R8 put on c3.l_2 (androidx.compose.ui.focus.FocusManager), for Kotlin callers: the value
// l_2 of this package, imported beside the typealias c3.l_2, so that `l_2.a(manager)` reads as written while `l_2`
// as a type stays FocusManager.
package c3.statics

import androidx.compose.ui.focus.FocusManager

/** The statics R8 put on c3.l_2. */
object FocusManagerStatics {
    /** FocusManager.clearFocus$default(manager, false, 1, null) = manager.clearFocus() */
    fun a(manager: FocusManager) = manager.clearFocus()
}

/** c3.l_2 as a value: `l_2.a(manager)` reaches [FocusManagerStatics.a]. */
val l_2 = FocusManagerStatics
