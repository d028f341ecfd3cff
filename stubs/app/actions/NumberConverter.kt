// Stand-in for the invented name app.actions.NumberConverter: SuspendAnimationKt.doAnimationFrameWithScale of
// androidx.compose.animation.core, which the library keeps private (one animation frame: play time scaled by the
// duration scale, the scope's value and velocity read from the animation at that time, the scope finished when the
// animation is, the state updated, then the block called). A plain stand-in: it serves only kind 0 of
// app/actions/ContributionChartLambda.kt, a library case the app never runs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "UNCHECKED_CAST")

package app.actions

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

object NumberConverter {
    @JvmStatic
    fun animate(
        scope: AnimationScope<Any?, AnimationVector>, frameTimeNanos: Long, durationScale: Float,
        animation: Animation<Any?, AnimationVector>, state: AnimationState<Any?, AnimationVector>,
        block: Function1<Any?, Any?>,
    ) {
        val playTimeNanos =
            if (durationScale == 0f) animation.durationNanos
            else ((frameTimeNanos - scope.startTimeNanos) / durationScale).toLong()
        scope.lastFrameTimeNanos = frameTimeNanos
        scope.value = animation.getValueFromNanos(playTimeNanos)
        scope.velocityVector = animation.getVelocityVectorFromNanos(playTimeNanos)
        if (animation.isFinishedFromNanos(playTimeNanos)) {
            scope.finishedTimeNanos = scope.lastFrameTimeNanos
            scope.isRunning = false
        }
        state.value = scope.value
        state.velocityVector = scope.velocityVector
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
        state.finishedTimeNanos = scope.finishedTimeNanos
        state.isRunning = scope.isRunning
        block.invoke(scope)
    }
}
