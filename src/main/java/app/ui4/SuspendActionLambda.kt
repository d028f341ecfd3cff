package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import com.pelbevex.data.ProjectDetail
import com.pelbevex.data.ProjectField
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.ProjectOption
import com.pelbevex.data.Projects
import com.pelbevex.data.ReviewComment
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.IssueUiUtils.showToast

/** Suspend blocks for a confirmed action (RepoSummary's) and a navigation after it, a project single-select update and a review comment deletion; [kind] selects which one runs. */
class SuspendActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            // The confirmed action finishes before the navigation call, because both run in order inside this
            // suspend block.
            0 -> {
                ((first as RepoSummary).action as suspend () -> Any?)()
                navhelpers.NavActions.updatePreviousEntry(second as NavigationController, ReleaseFilterHandler(third as String, fourth as String, 2))
            }

            // A null option passes a null optionId.
            1 -> Projects.setSingleSelect(
                projectId = (first as ProjectDetail).id,
                itemId = (second as ProjectItem).id,
                fieldId = (third as ProjectField).id,
                optionId = (fourth as ProjectOption?)?.id,
            )

            else -> {
                // The toast appears only after the delete returns; if the delete throws, no toast
                // is shown.
                GitHub.deleteReviewComment(third as String, fourth as String, (first as ReviewComment).id)
                (second as Context).showToast(Strings.text("已删除"))
            }
        }
    }
}
