/*
 * Two list builders, each a function value that receives a LazyListScope and adds items in a fixed
 * order. The diff builder adds a summary, then a stats item for large lists and a placeholder for
 * an empty one, then the file diffs, then a footer. The organization builder reads its TaskRunner
 * and the mutable states to decide which optional items appear. It places them between a header
 * and a footer that are always present.
 */
package app.ui4

import app.actions.OpenFileAction
import android.content.Context
import com.pelbevex.R
import com.pelbevex.data.CommitFile
import com.pelbevex.data.Comparison
import com.pelbevex.data.OrganizationAccess
import com.pelbevex.data.OrganizationDirectory
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import app.i18n.Strings
import navigation.Navigator
import app.nav.TaskRunner
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui3.IssueUiUtils.addItems
import app.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope

/** Items of the file diff list between two versions. */
class ListContent(
    val data: List<CommitFile>,
    val scope: LazyListState,
    val pending: SnapshotStateMap<String, Boolean>,
    val colors: ThemeColors,
    val checks: Comparison,
    val selectedIndex: MutableIntState,
    val navigator: Navigator,
    val query: String,
    val headRef: String,
    val draft: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.item { showUserEvents(checks, data, selectedIndex) }
        // The stats item appears only from 300 files up. With 300 files it follows the summary;
        // with 299 it is skipped.
        if (data.size >= 300) {
            lazy.item { renderWeeklyStats(colors) }
        }
        // An empty list adds the placeholder, but renderFileDiffs is still called, and the footer
        // still follows.
        if (data.isEmpty()) {
            addItems(
                lazy,
                scope,
                Strings.localize("两个版本没有可显示的文件差异"),
                R.drawable.oc_diff,
                null,
                null,
            )
        }
        // Each call to invoke builds a new OpenFileAction, so file opens use the current query,
        // headRef and draft holder.
        renderFileDiffs(lazy, data, pending, colors, OpenFileAction(navigator, query, headRef, draft))
        lazy.item { FileDiffListFooter() }
    }
}

/** Items of the organization access screen: header, state, warnings, actions, checks, message and footer. */
class OrgAccessListContent(
    val context: Context,
    val checking: MutableState<Boolean>,
    val orgInput: MutableState<String>,
    val checkResults: MutableState<List<OrganizationAccess.Check>>,
    val message: MutableState<String?>,
    val login: String,
    val model: TaskRunner<OrganizationDirectory>,
    val navigator: Navigator,
    val colors: ThemeColors,
    val coroutineScope: CoroutineScope,
) : (LazyListScope) -> Unit {
    override fun invoke(lazy: LazyListScope) {
        lazy.item { OrgAccessHeader(login, colors, model) }
        // The loading and error items do not exclude each other, so both can appear in the same
        // pass.
        if (model.isLoading()) {
            lazy.item { OrgAccessLoading() }
        }
        val error = model.errorMessage()
        if (error != null) {
            lazy.item { OrgAccessError(error, model) }
        }
        // A null access value yields no warnings. Otherwise each warning gets its own item, in
        // list order.
        val access = model.orgAccess.value
        for (warning in access?.warnings.orEmpty()) {
            lazy.item { OrgAccessWarning(warning, colors) }
        }
        // The actions item is always added and receives the writable states, so it is where
        // checking, results and message can change.
        lazy.item {
            OrgAccessActions(colors, model, coroutineScope, checking, orgInput, checkResults, message)
        }
        // Each check result becomes its own row, in the order of the current list.
        for (check in checkResults.value) {
            lazy.item { OrgAccessCheckRow(check, colors, context) }
        }
        val text = message.value
        if (text != null) {
            lazy.item { OrgAccessMessage(text) }
        }
        lazy.item { OrgAccessFooter(context, navigator) }
    }
}
