/*
 * Small holders of composable content for a list and for top bars. StarPageContent picks its
 * empty-list line from the starred list and the error state. The two action classes only set
 * Boolean flags that a screen reads to open a scanner, an add form, a create dialog or a reset
 * dialog.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import com.pelbevex.R
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import app.i18n.Strings
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.MenuAction as MenuItem
import app.ui.components.OverflowMenu
import app.ui3.showDropdown
import com.pelbevex.data.Repo as SearchRepo
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors as LocalThemeColors
import u4.R

/** Empty-state line of the starred repository list. */
class StarPageContent(
    val starredRepos: MutableState<List<SearchRepo>>,
    val errorMessage: MutableState<String?>,
) {
    @Composable
    fun LazyItemScope.emptyMessage() {
        // The text is chosen from two states. An empty list with no error gives "no starred
        // repositories yet". A non-empty list, or an empty list with an error set, gives "no match
        // found; more Stars can be loaded".
        val message = Strings.localize(
            (starredRepos.value.isEmpty() && errorMessage.value == null).let { empty ->
                if (empty) "暂无已 Star 的仓库" else "未找到匹配；可加载更多 Stars。"
            },
        )
        Text(
            message,
            Modifier.padding(vertical = 12.dp),
            color = LocalThemeColors.current.textSecondary,
            fontSize = 12.sp,
        )
    }

}

/** Top bar actions: import by scanning a code, and add. */
class ImportPageActions(
    val showScanner: MutableState<Boolean>,
    val showAdd: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.actions() {
        // Only the scan action gets a label; the add action right after it is passed the icon and
        // click alone.
        showDropdown(R.drawable.oc_scan, { showScanner.value = true }, label = Strings.localize("扫码导入"))
        showDropdown(R.drawable.oc_plus, { showAdd.value = true })
    }
}

/** Top bar menu: create a saved search, or restore the default entries. */
class SearchPageActions(
    val showCreate: MutableState<Boolean>,
    val showReset: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.actions() {
        val create = MenuItem(Strings.localize("新建保存的搜索"), false) { showCreate.value = true }
        val reset = MenuItem(Strings.localize("恢复默认入口"), false) { showReset.value = true }
        // Both entries go into one overflow menu, create first and then reset. Each one only
        // raises its flag.
        OverflowMenu(listOf(create, reset))
    }
}
