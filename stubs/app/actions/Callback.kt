// Stand-in for an R8-merged lambda class of androidx.compose.animation.core under the invented name app.actions.Callback:
// kind 0 is the onCancel block of SuspendAnimationKt.animate (`{ animationState.isRunning = false }`; the setter is
// internal to the library). It serves only kind 0 of app/actions/ContributionChartLambda.kt, a library case the app
// never runs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package app.actions

import androidx.compose.animation.core.AnimationState

class Callback(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {
        (target as AnimationState<*, *>).isRunning = false
    }
}
