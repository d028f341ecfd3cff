/*
 * Builds the rows of a lazy project-entry list, and is used as a function over LazyListScope
 * wherever list content is expected. The constructor copies every argument into a private field,
 * and nothing here changes those fields afterwards. Each call to invoke first hands the entries to
 * IssueUiUtils.addListItems, with a 10-unit spacer and a per-entry row built from
 * ProjectEntryItemContent. It then may add one labeled empty-state row. The addDraftLauncher state
 * is shared with the caller through the ClickHandler given to that row.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.nav.NavigationController as ProjectSource
import app.ui.ClickHandler
import com.pelbevex.nav.Loader as LoadState
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem as ProjectEntry
import com.pelbevex.data.ProjectItem as ProjectEntryAction

class ProjectEntriesContent(
    entries: List<ProjectEntry>,
    loadState: LoadState<*>,
    listState: k1.w_2?,
    canAddDraft: Boolean,
    project: ProjectDetail,
    projectField: ProjectField?,
    onProjectAction: (ProjectEntryAction) -> Unit,
    projectSource: ProjectSource,
    context: Context,
    expandedEntries: g2.e1_2,
    filterState: g2.e1_2,
    sortDrawerContent: g2.e1_2,
    addDraftLauncher: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {

    /**
     * Fields copied from the constructor, read again on every invoke, so each build uses the
     * values captured at construction.
     */
    private val entries: List<ProjectEntry> = entries
    private val loadState: LoadState<*> = loadState
    private val listState: k1.w_2? = listState
    private val canAddDraft: Boolean = canAddDraft
    private val project: ProjectDetail = project
    private val projectField: ProjectField? = projectField
    private val onProjectAction: Function1<ProjectEntryAction, Unit> = onProjectAction
    private val projectSource: ProjectSource = projectSource
    private val context: Context = context
    private val expandedEntries: g2.e1_2 = expandedEntries
    private val filterState: g2.e1_2 = filterState
    private val sortDrawerContent: g2.e1_2 = sortDrawerContent
    private val addDraftLauncher: MutableState<Boolean> = addDraftLauncher

    override fun invoke(scope: LazyListScope) {
        val entries = entries
        // Every entry row gets the same ProjectEntryItemContent, built from the project, the
        // optional field, the action callback and the shared state values, so all rows act on the
        // same project.
        IssueUiUtils.addListItems(
            scope,
            entries,
            Spacer(10),
            r2.d_2(
                934233398,
                ProjectEntryItemContent(
                    project,
                    projectField,
                    onProjectAction,
                    projectSource,
                    context,
                    canAddDraft,
                    expandedEntries,
                    filterState,
                    sortDrawerContent,
                ),
                true,
            ),
        )
        // Empty-state row only once loading finished without an error
        if (entries.isEmpty() && !loadState.isLoading() && loadState.error() == null) {
            // When canAddDraft is false, null is passed in place of the action label, while the
            // ClickHandler over addDraftLauncher is passed either way.
            IssueUiUtils.addLabeledItem(
                scope,
                listState,
                Strings.localize("\u9879\u76ee\u4e2d\u6682\u65e0\u6761\u76ee"),
                R.drawable.oc_table,
                if (canAddDraft) Strings.localize("\u6dfb\u52a0\u8349\u7a3f") else null,
                ClickHandler(addDraftLauncher, 25),
            )
        }
    }
}
