// Stand-in for the invented name app.ui.Saveables: androidx.compose.runtime.saveable rememberSaveable with a state
// saver (the overload that keeps a MutableState), called in compiled form, handing on to the real one.
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object Saveables {
    /** rememberSaveable(*inputs, stateSaver = saver, init = init) */
    @JvmStatic fun rememberSaved(
        inputs: Array<Any?>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int,
    ): MutableState<Any?> {
        var state: MutableState<Any?>? = null
        compiled.composed(composer, changed) {
            state = rememberSaveable(*inputs, stateSaver = saver as Saver<Any?, out Any>) { init() as MutableState<Any?> }
        }
        return state!!
    }
}
