// Stand-in for R8's name z0.s0_2: androidx.compose.animation.EnterTransitionImpl(TransitionData), private to the
// library; built through the public slideIn, which makes the same EnterTransitionImpl(TransitionData(slide = ...)).
package z0

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideIn
import androidx.compose.ui.unit.IntOffset

/** EnterTransitionImpl(data): the data's slide, as slideIn(animationSpec, slideOffset). */
@Suppress("UNCHECKED_CAST")
fun s0_2(data: d1_2): EnterTransition =
    data.slide?.let { slideIn(it.animationSpec as FiniteAnimationSpec<IntOffset>, it.slideOffset) } ?: EnterTransition.None
