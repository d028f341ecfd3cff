package app.ui

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.nav.NavigationController

/**
 * Transition of the animated navigation host (ComposeLambda2 kind 4), selected by [kind]. Kind 0: after a push or
 * replace ([NavigationController.stackChanged] true) the new screen slides in from the end and the old one out to
 * the start; after a pop the other way round.
 */
class NavTransitions(
    val controller: NavigationController,
    val kind: Int
) : (Any?) -> Any? {
    /** p1 is the AnimatedContentTransitionScope. */
    override fun invoke(p1: Any?): Any? {
        return if (controller.stackChanged) {
            slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
        } else {
            slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
        }
    }
}
