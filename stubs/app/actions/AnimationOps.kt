// Stand-in for the invented name app.actions.AnimationOps: animation-core's spring(...) and
// AnimationState.animateTo(...) in R8's $default forms (the last argument is the default mask), the suspending one with
// its continuation before the mask, each handing on to the real one. Its only caller is library case 11 of
// app/ui/screens/SuspendTask.kt (springing an animation state back to 0), which the app never runs.
@file:Suppress("UNCHECKED_CAST")

package app.actions

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object AnimationOps {
    /** spring(dampingRatio, stiffness, visibilityThreshold); a set mask bit 1/2/4 means that argument's default. */
    @JvmStatic
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        dampingRatio = if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        stiffness = if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
        visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
    )

    /** AnimationState.animateTo(targetValue, animationSpec, sequentialAnimation, block); mask bits 2/4/8 as the defaults. */
    @JvmStatic
    fun animateTo(
        state: Any?, targetValue: Any?, animationSpec: Any?, sequentialAnimation: Boolean, block: Any?,
        continuation: Continuation<Any?>, mask: Int,
    ): Any? {
        val real = state as AnimationState<Any?, AnimationVector>
        val spec = if (mask and 2 != 0 || animationSpec == null) spring<Any?>() else animationSpec as AnimationSpec<Any?>
        val frame = if (mask and 8 != 0 || block == null) ({}) else block as AnimationScope<Any?, AnimationVector>.() -> Unit
        val run: suspend () -> Any? = {
            real.animateTo(targetValue, spec, if (mask and 4 != 0) false else sequentialAnimation, frame)
        }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
