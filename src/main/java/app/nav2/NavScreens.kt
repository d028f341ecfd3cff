package app.nav2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.nav.NavigationController
import compiled.composed

/** The screens under any overlay: the current tab's stack ([TabContent]). */
object NavScreens {
    @JvmStatic
    fun baseScreen(navigation: NavigationController, holder: SaveableStateHolder, composer: Composer, changed: Int) =
        composed(composer, changed) { TabContent(navigation, holder) }
}
