package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/*
 * Restart entry named by ScreenAction kind 0: what a screen composable's restart scope calls to compose it again
 * with the same uri, title and back flag. No code of the app builds ScreenAction (the screen that would register it
 * is not in the tree), so this restart never runs and the body it would draw again is not known; it composes
 * nothing.
 */
object ScreenComponents {
    @JvmStatic
    fun showScreen(uri: String?, title: String?, showBack: Boolean, composer: Composer, changed: Int) = composed(composer, changed) {}
}
