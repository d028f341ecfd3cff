package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.nav.Overlay
import app.nav2.RouteDestination
import compiled.composed

/** Composable bodies over two captures; kind 20 draws an [Overlay]'s screen, its state kept by [holder] under the screen. */
class ScreenLambda(private val kind: Int, private val holder: Any?, private val overlay: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composed(composer, changed) {
        val screen = (overlay as Overlay).screen
        (holder as SaveableStateHolder).SaveableStateProvider(screen) { RouteDestination(screen) }
    }
}
