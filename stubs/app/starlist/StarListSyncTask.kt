// Stand-in for the invented name app.starlist.StarListSyncTask, whose first-commit file (left out, see the README)
// copies foundation's private gesture loops of LongPressTextDragObserverKt (detectPreDragGesturesWithObserver, ...).
// A plain stand-in: it serves only library case 0 of app/starlist/StarListActionTask.kt, which the app never runs;
// running it does nothing.
package app.starlist

import kotlinx.coroutines.CoroutineScope

class StarListSyncTask(private val scope: Any?, private val observer: GestureState, private val kind: Int) {
    suspend fun run(scope: CoroutineScope) {
    }
}
