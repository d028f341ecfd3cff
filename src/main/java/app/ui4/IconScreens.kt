package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * Restart entry named by ScreenActionDispatcher's default kind, the recomposition of a file screen of owner, repo, path
 * and ref. No code of the app builds that dispatcher (the screen that would register it is not in the tree), so this
 * restart never runs and the body it would draw again is not known; it composes nothing.
 */
object IconScreens {
    @JvmStatic
    fun showIcon(owner: String?, repo: String?, path: String?, ref: String?, composer: Composer, changed: Int) =
        composed(composer, changed) {}
}
