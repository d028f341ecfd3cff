package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.StarLists
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import compiled.composed

/*
 * The rows of the home list that HomeScreenContent builds, each a lazy item (scope, composer, changed).
 */

/** The shortcuts of "我的工作" (kind 0): [ShortcutGrid] over [items]. */
internal class ListItemsContent(private val items: List<*>, private val colors: ThemeColors, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) { ShortcutGrid(items) }
}

/** The heading of the account's star lists on the home (kind 0), its button opening all of them. */
internal class HomeListsHeader(private val navigator: NavigationController, private val login: String, private val kind: Int) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        IssueUiUtils.SectionHeader(Strings.localize("Star 列表"), trailing = {
            IssueUiUtils.TextButton(Strings.localize("查看全部")) { navigator.navigate(StarLists(login)) }
        })
    }
}

/** The home list's fixed items. */
internal object HomeLambdas {
    /** The feed's heading under the home's sections (ListItemRenderer kind 10). */
    @JvmField
    val fixedItem: @Composable LazyItemScope.() -> Unit = { ListItemRenderer(10)(this, currentComposer, 0) }
}
