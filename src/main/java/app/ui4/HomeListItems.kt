package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors
import compiled.composed

/*
 * The rows of the home list that HomeScreenContent builds, each a lazy item (scope, composer, changed).
 */

/** The shortcuts of "我的工作" (kind 0): [ShortcutGrid] over [items]. */
internal class ListItemsContent(private val items: List<*>, private val colors: ThemeColors, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) { ShortcutGrid(items) }
}

/** The home list's fixed items. */
internal object HomeLambdas {
    /** The feed's heading under the home's sections (ListItemRenderer kind 10). */
    @JvmField
    val fixedItem: @Composable LazyItemScope.() -> Unit = { ListItemRenderer(10)(this, currentComposer, 0) }
}
