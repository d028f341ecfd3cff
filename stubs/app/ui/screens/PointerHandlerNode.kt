// Stand-in for the invented name app.ui.screens.PointerHandlerNode: compose-ui's suspending pointer input node
// (SuspendingPointerInputModifierNodeImpl, internal): a PointerInputScope that runs its handler. A plain stand-in with
// the member called: it serves only library case 15 of app/ui/screens/SuspendTask.kt, which the app never runs.
package app.ui.screens

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

abstract class PointerHandlerNode : PointerInputScope {
    abstract val handler: PointerInputEventHandler
}
