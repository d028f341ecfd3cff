/*
 * Composable lambda with two modes, chosen by the secondary constructor that is used. Mode 0 emits
 * one dropdown item per string, and mode 1 lays out a padded screen body listing gists from one of
 * two paged sources. Fields that belong to the other mode are null, so each branch unwraps only
 * its own fields with !!. In mode 1 the selection state drives both the optional tab switch and
 * which source, empty title, icon and action are shown.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.AnyPagedSource as PagedSource
import app.nav.GistEditor
import app.ui3.FormControls.FormTabs as TabSelector
import app.ui3.IssueUiUtils.PagedListContent
import app.ui4.PagedItemContent as ListMenuHeader
import app.theme.ThemeColors
import com.pelbevex.R
import com.pelbevex.data.Session

internal class ListMenuContent private constructor(
    val mode: Int,
    val starred: Boolean,
    val items: List<String>?,
    val onSelect: ((Int) -> Unit)?,
    val theme: ThemeColors?,
    val menuState: MutableState<Boolean>?,
    val selection: MutableIntState?,
    val starredSource: PagedSource?,
    val allSource: PagedSource?,
    val navigator: NavigationController?
) : @Composable (Any) -> Unit {

    // Dropdown menu items for [items]; each item is enabled when [starred] is set.
    constructor(
        menuState: MutableState<Boolean>,
        items: List<String>,
        onSelect: (Int) -> Unit,
        theme: ThemeColors,
        starred: Boolean
    ) : this(0, starred, items, onSelect, theme, menuState, null, null, null, null)

    // Screen body receiving the scaffold padding; shows a tab switch when [starred] is set.
    constructor(
        starred: Boolean,
        selection: MutableIntState,
        starredSource: PagedSource,
        allSource: PagedSource,
        navigator: NavigationController
    ) : this(1, starred, null, null, null, null, selection, starredSource, allSource, navigator)

    @Composable
    override fun invoke(p1: Any) {
        if (mode == 0) {
            // Each item is paired with its position, so onSelect receives the index rather than
            // the string, and menuState is passed to the click handler along with it.
            items!!.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = MenuOptionLabel(item, theme!!, 0),
                    onClick = MenuOptionSelect(onSelect!!, index, menuState!!, 0),
                    enabled = starred
                )
            }
        } else {
            // Mode 1 expects the invocation argument to be PaddingValues, and any other type
            // throws ClassCastException.
            val pad = p1 as PaddingValues
            Column(modifier = Modifier.padding(pad)) {
                if (starred) {
                    TabSelector(
                        listOf(Strings.translate("\u6211\u7684"), Strings.translate("\u5df2\u52a0\u661f\u6807")),
                        selection!!.intValue,
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                    ) { selection!!.intValue = it }
                }
                // Falls back to 0 when starred is false, so a leftover selection of 1 cannot show
                // the starred source without its tabs; for example, starred false with selection 1
                // gives index 0 and allSource.
                val index = if (starred && selection!!.intValue == 1) 1 else 0
                PagedListContent(
                    source = if (index != 0) starredSource!! else allSource!!,
                    emptyTitle = Strings.translate(if (index != 0) "\u8fd8\u6ca1\u6709\u52a0\u661f\u6807\u7684 Gist" else "\u6ca1\u6709 Gist"),
                    emptyIcon = if (index != 0) R.drawable.oc_star else R.drawable.oc_code_square,
                    emptyAction = Strings.translate(if (index == 0 && starred && Session.token != null) "\u65b0\u5efa Gist" else "\u5237\u65b0"),
                    onEmptyAction = if (index == 0 && starred && Session.token != null) {
                        { navigator!!.pushScreen(GistEditor()) }
                    } else null,
                    extraContent = ListMenuHeader(navigator!!, 1)
                )
            }
        }
    }
}
