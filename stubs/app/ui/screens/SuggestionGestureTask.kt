// Stand-in for the invented name app.ui.screens.SuggestionGestureTask: a private suspend lambda of foundation's text
// selection gestures (a gesture loop on the pointer scope, launched beside the drag detector). A plain stand-in: it
// serves only library case 0 of app/starlist/StarListActionTask.kt, which the app never runs; it does nothing.
package app.ui.screens

import kotlinx.coroutines.CoroutineScope

class SuggestionGestureTask(private val scope: Any?, private val observer: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
    }
}
