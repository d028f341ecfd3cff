package app.ui4

import androidx.compose.runtime.Composer
import compiled.composed

/**
 * The restart entry ListLayoutAction calls: a list of [items] at [size]. No code of the app builds that lambda (the
 * composable that would register it is not in the tree), so this entry never runs and the list it would draw is not
 * known; it composes nothing.
 */
object ListLayouts {
    @JvmStatic
    fun showList(items: List<*>?, size: Float, composer: Composer, changed: Int) = composed(composer, changed) {}
}
