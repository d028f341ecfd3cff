// Stand-in for R8's name a1.d_2: statics of androidx.compose.animation.core that R8 merged into one class
// (AnimationSpecKt.tween and spring with their default masks), each handing on to the real one. The specs come back
// with an open element type: R8's callers keep them in untyped locals before handing them on.
package a1

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object d_2 {
    /** tween$default(durationMillis, delayMillis, easing, mask): R8 dropped the delay (always its default, 0). */
    @JvmStatic
    fun u(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Any?> =
        tween(durationMillis, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)

    /** spring$default(dampingRatio, stiffness, visibilityThreshold, mask) */
    @JvmStatic
    fun t(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> =
        spring(
            if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
            if (mask and 2 != 0) Spring.StiffnessMedium else stiffness,
            if (mask and 4 != 0) null else visibilityThreshold,
        )

    /** AnimationVector.copy (internal in the library): a new vector of the same size with the same components. */
    @JvmStatic
    fun k(vector: androidx.compose.animation.core.AnimationVector): androidx.compose.animation.core.AnimationVector =
        when (vector) {
            is androidx.compose.animation.core.AnimationVector1D -> androidx.compose.animation.core.AnimationVector1D(vector.value)
            is androidx.compose.animation.core.AnimationVector2D -> androidx.compose.animation.core.AnimationVector2D(vector.v1, vector.v2)
            is androidx.compose.animation.core.AnimationVector3D -> androidx.compose.animation.core.AnimationVector3D(vector.v1, vector.v2, vector.v3)
            is androidx.compose.animation.core.AnimationVector4D -> androidx.compose.animation.core.AnimationVector4D(vector.v1, vector.v2, vector.v3, vector.v4)
            else -> vector
        }

    /**
     * SuspendAnimationKt.animate(AnimationState, Animation, startTimeNanos, block) (internal in the library): a plain
     * stand-in that does nothing; it serves only the library case of app/ui4/RunAction.kt, which the app never runs.
     */
    @JvmStatic
    suspend fun e(state: Any?, animation: Any?, startTimeNanos: Long, block: Any?) {
    }
}
