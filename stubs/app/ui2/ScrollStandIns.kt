// Stand-in for the foundation scroll names that app/ui2/ActionLambda.kt cases 0-1 (library cases the app never
// runs) use in package app.ui2: ScrollAxis is androidx.compose.foundation.gestures.Orientation; ScrollDecay,
// DragDelta, DeltaAccumulator and ScrollingLogic (which case 0 names ColumnActions, a name DirectoryPicker uses for an
// app lambda) stand for the scroll dispatch, drag event, delta accumulator and scrolling logic the library keeps
// internal: plain stand-ins with only the members read there.
package app.ui2

import androidx.compose.ui.geometry.Offset

typealias ScrollAxis = androidx.compose.foundation.gestures.Orientation

interface ScrollDecay {
    fun dispatch(source: Int, delta: Offset)
}

interface DragDelta {
    val reversed: Boolean
    val offset: Offset
}

interface ScrollingLogic {
    val orientation: ScrollAxis
}

interface DeltaAccumulator {
    var pendingDelta: Float
}
