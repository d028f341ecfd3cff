/*
 * Two suspend jobs that run in a coroutine scope. The first finishes a posted comment: it reports
 * the value to the draft controller, tidies the input, clears the busy flag, shows a toast and
 * reloads the list. The second adopts a newly loaded project detail and resets the list state that
 * was built on the previous one.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.ProjectDetail
import app.ui3.IssueUiUtils as CommonUi
import app.i18n.Strings
import kotlinx.coroutines.CoroutineScope
import com.pelbevex.nav.ListLoader
import model.ProjectRef
import n4.a
import i4.S

/** 评论提交作业 */
class CommentSubmitJob(
    private val controller: DraftController,
    private val value: DraftValue,
    private val context: Context,
    private val draftValue: androidx.compose.runtime.MutableState<n4.w_2>,
    private val submittingState: androidx.compose.runtime.MutableState<Boolean>,
    private val doneSignal: ListLoader
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.submitted(value)
        // 输入框内容与已发布的评论相同时清空输入框
        if (this.draftValue.value.a.S == value.body) {
            this.draftValue.value = n4.w_2()
        }
        // The flag is cleared on every run, whether or not the draft was replaced.
        submittingState.value = false
        CommonUi.showToast(context, Strings.translate("评论已发布"))
        doneSignal.reload(true)
    }
}

/** 项目详情变化时重置列表状态 */
class ProjectDetailSyncJob(
    private val detail: ProjectDetail?,
    private val shownDetail: androidx.compose.runtime.MutableState<ProjectDetail?>,
    private val expanded: v2.w_2,
    private val selection: v2.t_2,
    private val itemsState: ProjectItemsState,
    private val projectId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check uses identity, not equality. A new detail object with equal content still
        // resets the list, and a null detail leaves everything untouched.
        if (detail != null && shownDetail.value !== detail) {
            shownDetail.value = detail
            // Expansion and selection are cleared before the new items are set, so state from the
            // old detail never carries over to them.
            expanded.clear()
            selection.clear()
            itemsState.setItems(ProjectRef(projectId, null), detail.items)
        }
    }
}
