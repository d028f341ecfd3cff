// Stand-in for kinds 1 and 3 of app.actions.ActionLambda as R8 merged them (three arguments: kind, manager, size):
// the private magnifierCenter lambdas of foundation's selectionMagnifier (kind 1, a SelectionManager) and
// textFieldMagnifier (kind 3, a TextFieldSelectionManager), `{ calculateSelectionMagnifierCenterAndroid(manager,
// magnifierSize) }`. It hands on to the real (internal) function. It serves only library cases 0 and 1 of
// app/ui/screens/ComposeBlockLambda.kt (the magnifiers' composed bodies), which the app never runs.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.actions

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

fun ActionLambda(kind: Int, manager: Any, magnifierSize: MutableState<IntSize>): () -> Offset =
    if (kind == 1) {
        { calculateSelectionMagnifierCenterAndroid(manager as SelectionManager, magnifierSize.value) }
    } else {
        { calculateSelectionMagnifierCenterAndroid(manager as TextFieldSelectionManager, magnifierSize.value) }
    }
