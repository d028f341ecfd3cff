// Stand-in for the invented name app.ui2.ScopeBlock: the gesture loop of androidx.compose.foundation.gestures'
// detectTransformGestures (its awaitEachGesture block, a library lambda R8 left with the onGesture callback and the
// continuation, panZoomLock false), holding what PointerScopes.launchBlock hands on to the real detector.
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public final class ScopeBlock {
    /** onGesture(centroid, pan, zoom, rotation) */
    public final Function4 onGesture;

    public ScopeBlock(Function4 onGesture, Continuation continuation) {
        this.onGesture = onGesture;
    }
}
