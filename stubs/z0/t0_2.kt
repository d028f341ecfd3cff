// Stand-in for R8's name z0.t0_2: androidx.compose.animation.ExitTransitionImpl(TransitionData), private to the
// library; built through the public slideOut, which makes the same ExitTransitionImpl(TransitionData(slide = ...)).
package z0

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset

/** ExitTransitionImpl(data): the data's slide, as slideOut(animationSpec, slideOffset). */
@Suppress("UNCHECKED_CAST")
fun t0_2(data: d1_2): ExitTransition =
    data.slide?.let { slideOut(it.animationSpec as FiniteAnimationSpec<IntOffset>, it.slideOffset) } ?: ExitTransition.None
