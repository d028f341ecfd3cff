// Stand-in for the invented name app.ui.KeyEventChecks: material3's ExposedDropdownMenuKt.isEnterMinusSpacebar, a
// check the library keeps private. A plain stand-in written as the snippet it stands for, serving only
// app/ui/KeyEventHandlerLambda.java's case 0 (ExposedDropdownMenu's key handler, a library case the app never runs).
package app.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

object KeyEventChecks {
    /** KeyEvent.isEnterMinusSpacebar: the key is DirectionCenter, Enter or NumPadEnter. */
    @JvmStatic fun isEnterKey(event: android.view.KeyEvent): Boolean = when (KeyEvent(event).key) {
        Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> true
        else -> false
    }
}
