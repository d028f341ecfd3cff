// Stand-in for the invented name app.actions.AnimatableValue: the Animatable<Offset, AnimationVector2D> that
// androidx.compose.foundation's rememberAnimatedMagnifierPosition (text selection magnifier) remembers, with its
// constructor in R8's form (the last argument is the default mask: 8 = label defaulted) and asState() read as state.
// A plain stand-in: it serves only library case 0 of app/ui/screens/ComposeLambda2.kt, which the app never runs.
package app.actions

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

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
}
