/*
 * Wraps composable page content in a box whose alpha and scale animate between two states, chosen
 * by whether the two list configs are equal. Two remembered Animatables start at the values for
 * the first composition; each LaunchedEffect keyed on the flag restarts when it changes and
 * animates toward the new target. The callback fires once the fade finishes.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import app.motion.MotionToken

/**
 * Wraps page content in a fade and scale that animate whenever [primary] and
 * [secondary] become equal or different.
 */
class SessionPagerContent(
    private val primary: ListConfig,
    private val secondary: ListConfig,
    private val callback: SessionCallback,
    private val pageId: String
) {

    @Composable
    operator fun invoke(pageContent: @Composable () -> Unit) {
        // Equal configs make the flag true, giving alpha 0 and scale 0.8; otherwise both targets
        // are 1.
        val isMultiPage = primary == secondary

        val fastEffects = ColorMath.motionSpec(MotionToken.FastEffects)
        // If the flag flips mid-fade, the effect is cancelled and that run never reaches this
        // callback.
        val onSettled = { callback.onSettled(primary) }

        /* Created once; later changes only animate the existing values. */
        val elasticAnim = remember {
            Animatable(if (isMultiPage) 0f else 1f)
        }
        LaunchedEffect(isMultiPage) {
            val elasticTarget = if (isMultiPage) 0f else 1f
            elasticAnim.animateTo(elasticTarget, fastEffects)
            onSettled()
        }

        val fastSpatial = ColorMath.motionSpec(MotionToken.FastSpatial)
        // Scale animates separately with its own spec, so it may finish before or after the fade.
        val collapseAnim = remember {
            Animatable(if (isMultiPage) 0.8f else 1f)
        }
        LaunchedEffect(isMultiPage) {
            val collapseTarget = if (isMultiPage) 0.8f else 1f
            collapseAnim.animateTo(collapseTarget, fastSpatial)
        }

        Box(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = collapseAnim.value,
                    scaleY = collapseAnim.value,
                    alpha = elasticAnim.value
                )
                .semantics {
                    contentDescription = pageId
                    // Selection follows the flag at once, while alpha and scale are still
                    // animating.
                    selected = isMultiPage
                }
        ) {
            pageContent()
        }
    }
}
