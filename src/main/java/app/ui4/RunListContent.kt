/*
 * Fills the lazy run page top to bottom. It adds the run header, then either a loading placeholder
 * or one row per pending job, then an artifacts header and rows only when that list is non-empty,
 * and finally a footer. Both lists are read from task-runner state on every call, so the page is
 * rebuilt from whatever those runners currently hold.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.Job
import com.pelbevex.data.Run
import app.nav.Api2 as ActionModel
import app.nav.NavigationController as FilterModel
import app.nav.TaskRunner
import app.theme.ThemeColors
import app.ui.ComposeLambdaFactory
import app.ui4.JobRowContent as PendingRunRow
import app.ui4.RowContent as SecondaryItemRow
import k1.c

/** The run page's loading placeholder, artifacts header and footer (ComposeLambdaFactory kinds 13 to 15). */
object RunListSingletons {
    /**
     * These three items are built once and shared. Each wraps a fixed factory kind with its own
     * key and does not depend on any run.
     */
    val loadingItem = r2.d_2(-1148814526, ComposeLambdaFactory(13), false)
    val secondaryHeader = r2.d_2(1957016249, ComposeLambdaFactory(14), false)
    val footer = r2.d_2(277572894, ComposeLambdaFactory(15), false)
}

/** 工作流运行 -- 运行内容: the run page's list (RunDetailContent mode 0 builds it as RunDetailItems). */
class RunListContent(
    private val pendingRuns: TaskRunner<*>,
    private val secondaryItems: TaskRunner<*>,
    private val run: Run,
    private val theme: ThemeColors,
    private val isDark: Boolean,
    private val filterModel: FilterModel,
    private val ownerName: String,
    private val repoName: String,
    private val actions: ActionModel,
    private val context: Context,
    private val runId: Long,
    private val logState: TaskRunner<*>,
    private val expandedState: androidx.compose.runtime.MutableState<Any?>,
    private val listState: v2.w_2
) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {

    override fun invoke(topLazyColumn: androidx.compose.foundation.lazy.LazyListScope) {
        val header = RunDetailContent(
            run, theme, isDark, filterModel, ownerName, repoName, actions, context, runId, logState,
            pendingRuns, expandedState
        )
        // The header item is always first and is added even while the job list is still loading.
        k1.g_2.b(topLazyColumn, null, r2.d_2(1173457639, header, true), 3)
        @Suppress("UNCHECKED_CAST")
        val pendingRuns2 = pendingRuns.state.value as List<Job>?
        if (pendingRuns2 == null) {
            // 尚未加载时显示占位项
            k1.g_2.b(topLazyColumn, null, RunListSingletons.loadingItem, 3)
        } else {
            val size = pendingRuns2.size
            // Rows are keyed by job id, so the key stays with the job if the list order changes.
            val key = { index: Int -> pendingRuns2[index].id }
            // Content types 7 and 8 keep the job rows and the artifact rows apart.
            val contentType = { _: Int -> 7 }
            val row = PendingRunRow(pendingRuns2, listState, theme, filterModel, ownerName, repoName)
            topLazyColumn.c(size, key, contentType, r2.d_2(2039820996, row, true))
        }

        // A null state counts as an empty list, so neither the artifacts header nor any artifact
        // rows are added.
        val list = secondaryItems.state.value as List<*>? ?: emptyList<Any>()

        if (!list.isEmpty()) {
            k1.g_2.b(topLazyColumn, null, RunListSingletons.secondaryHeader, 3)
            val size = list.size
            val contentType = { _: Int -> 8 }
            val row = SecondaryItemRow(list, theme, context, ownerName, repoName, 0)
            // Unlike the job rows, these rows are given no key function.
            topLazyColumn.c(size, null, contentType, r2.d_2(2039820996, row, true))
        }

        // The footer is added last on every call, in every loading state.
        k1.g_2.b(topLazyColumn, null, RunListSingletons.footer, 3)
    }
}
