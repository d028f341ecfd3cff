// Stand-in for R8's name z0.n0_2: statics of androidx.compose.animation.EnterExitTransitionKt (fadeIn, fadeOut with
// R8's default masks: the alpha it dropped is always its default, 0), each handing on to the real one.
package z0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object n0_2 {
    /** fadeIn$default(animationSpec, initialAlpha = 0f, mask) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(animationSpec: FiniteAnimationSpec<*>, mask: Int): EnterTransition =
        fadeIn(animationSpec as FiniteAnimationSpec<Float>, 0f)

    /** fadeOut$default(animationSpec, targetAlpha = 0f, mask) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(animationSpec: FiniteAnimationSpec<*>, mask: Int): ExitTransition =
        fadeOut(animationSpec as FiniteAnimationSpec<Float>, 0f)
}
