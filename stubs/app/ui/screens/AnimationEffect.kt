// Stand-in for the private LaunchedEffect block of androidx.compose.foundation's rememberAnimatedMagnifierPosition
// (R8 merged it as app.ui.screens.AnimationEffect kind 0): it follows the target offset and moves the animatable to
// it, animating along a line and snapping otherwise. A plain stand-in: it serves only library case 0 of
// app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.ui.screens

import androidx.compose.animation.core.spring
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.actions.AnimatableValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimationEffect(
    private val target: State<*>,
    private val animatable: AnimatableValue,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
    /** Called as the LaunchedEffect block: p1 is the effect's CoroutineScope. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        scope.launch {
            snapshotFlow { target.value as Offset }.collect { value ->
                val current = animatable.animatable.value
                if (current.isSpecified && value.isSpecified && current.y == value.y) {
                    launch { animatable.animatable.animateTo(value, spring(stiffness = 1500f)) }
                } else {
                    animatable.animatable.snapTo(value)
                }
            }
        }
        return Unit
    }
}
