/*
 * Compiled lazy-list item lambdas for a simple list screen. HeaderSection draws a section header
 * with an empty title, whose trailing text button goes back through the navigator. ListContent
 * draws each item's string form as a full-width row in one column. Both hand the caller's composer
 * and changed flags to composed. The selected row is shared with the caller through a
 * MutableIntState: a tap writes the row's index there, and the next composition paints that row in
 * the accent colour.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import compiled.composed

/** Kind 1: a list's heading, its button going back. */
class HeaderSection(private val navigator: NavigationController, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        IssueUiUtils.SectionHeader("", trailing = { IssueUiUtils.TextButton(Strings.localize("返回")) { navigator.goBack() } })
    }
}

/** Kind 1: the rows of [items]; tapping one selects it, and a link opens through [linkHandler]. */
class ListContent(
    private val items: List<*>,
    private val selection: MutableIntState,
    private val linkHandler: UriHandler,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        val colors = LocalAppColors.current
        Column {
            items.forEachIndexed { index, item ->
                val text = item.toString()
                Text(
                    text,
                    Modifier.fillMaxWidth().clickable {
                        // The index is recorded before any link is opened, so the tapped row stays
                        // highlighted either way.
                        selection.intValue = index
                        // Only text starting with the https scheme goes to the UriHandler; any
                        // other row is just selected.
                        if (text.startsWith("https://")) linkHandler.openUri(text)
                    }.padding(horizontal = 16.dp, vertical = 10.dp),
                    color = if (selection.intValue == index) colors.accent else colors.textPrimary,
                    fontSize = 15.sp,
                )
            }
        }
    }
}
