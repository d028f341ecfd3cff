// Stand-in for the invented name app.actions.AnimatableValue: the Animatable<Offset, AnimationVector2D> that
// androidx.compose.foundation's rememberAnimatedMagnifierPosition (text selection magnifier) remembers, with its
// constructor in R8's form (the last argument is the default mask: 8 = label defaulted) and asState() read as state.
// A plain stand-in: it serves only library case 0 of app/ui/screens/ComposeLambda2.kt, which the app never runs. Its
// companion's animateTo (Animatable.animateTo$default) serves library cases 5 and 6 of app/ui/screens/SuspendTask.kt.
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AnimatableValue(
    initialValue: Offset,
    typeConverter: TwoWayConverter<Offset, AnimationVector2D>,
    visibilityThreshold: Offset,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    /** The real animatable. */
    val animatable = Animatable(initialValue, typeConverter, visibilityThreshold)

    /** Animatable.asState() */
    val state: State<Offset> get() = animatable.asState()

    companion object {
        /**
         * Animatable.animateTo(targetValue, animationSpec, initialVelocity, block) in R8's $default form (continuation
         * before the mask; a set mask bit 2/4/8 means that argument's default), as library cases 5 and 6 of
         * app/ui/screens/SuspendTask.kt (which the app never runs) call it on an Animatable of Float, handing on to the
         * real one.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun animateTo(animatable: Any?, targetValue: Float, animationSpec: Any?, continuation: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? {
            val real = animatable as Animatable<Float, androidx.compose.animation.core.AnimationVector1D>
            val run: suspend () -> Any? = {
                if (mask and 2 != 0 || animationSpec == null) real.animateTo(targetValue)
                else real.animateTo(targetValue, animationSpec as androidx.compose.animation.core.AnimationSpec<Float>)
            }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
