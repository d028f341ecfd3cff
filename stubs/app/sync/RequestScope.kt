// Stand-in for the invented name app.sync.RequestScope: a library scroll state (not identified) that keeps a target
// and a current scroll position and scrolls by their difference. A plain stand-in with the members called: it serves
// only library case 17 of app/ui/screens/SuspendTask.kt, which the app never runs.
package app.sync

import androidx.compose.foundation.gestures.ScrollableState

abstract class RequestScope : ScrollableState {
    abstract val target: Position
    abstract val current: Position

    fun interface Position {
        fun get(): Float
    }
}
