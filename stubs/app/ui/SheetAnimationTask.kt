// Stand-in for the invented name app.ui.SheetAnimationTask: the suspend lambdas of material3's ModalBottomSheet that
// move its sheet (kind 0: sheetState.partialExpand(), 1: sheetState.hide()), each handing on to the real SheetState
// member. It serves only library case 2 of app/actions/RepoActionRunner.kt, which the app never runs.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class SheetAnimationTask(val sheet: SheetState, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) sheet.partialExpand() else sheet.hide()
    }
}
