package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.nav.BackStackEntry
import app.nav.LocalNavController
import app.nav.LocalRetainHolder
import app.nav.NavigationController
import app.nav2.RouteDestination

/**
 * Content of the animated navigation host (ComposeLambda2 kind 4), selected by [kind]: kind 0 shows one back
 * stack entry with its state saved under the entry's id, the same way [app.nav2.TabContent] shows the top entry.
 */
fun NavContent(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    controller: NavigationController,
    holder: SaveableStateHolder
): @Composable AnimatedContentScope.(Any?) -> Unit = { target ->
    val entry = target as BackStackEntry
    holder.SaveableStateProvider(entry.id) {
        CompositionLocalProvider(LocalNavController provides controller, LocalRetainHolder provides entry) {
            RouteDestination(entry.screen)
        }
    }
}
